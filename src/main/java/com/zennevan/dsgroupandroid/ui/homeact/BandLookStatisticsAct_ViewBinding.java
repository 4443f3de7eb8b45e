/*
 * Binds the five views of BandLookStatisticsAct by id under the source view and assigns them to
 * the activity's public fields. unbind clears those fields and then clears the superclass binding;
 * a second call throws.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SegmentTabLayout;

public class BandLookStatisticsAct_ViewBinding extends SimpleActivity_ViewBinding {
  private BandLookStatisticsAct target;

  @UiThread
  public BandLookStatisticsAct_ViewBinding(BandLookStatisticsAct target) {
    // The window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    BandLookStatisticsAct target = this.target;
    // The target is cleared before the fields, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.segTab = null;
    target.tvTitle = null;
    target.llChooseHead = null;
    target.vpStatistic = null;
    target.comTab = null;

    super.unbind();
  }

  @UiThread
  public BandLookStatisticsAct_ViewBinding(BandLookStatisticsAct target, View source) {
    super(target, source);

    this.target = target;

    // segTab is looked up as a SegmentTabLayout here, matching that activity's field, whereas the
    // other activity uses CommonTabLayout.
    target.segTab = Utils.findRequiredViewAsType(source, R.id.seg_tab, "field 'segTab'", SegmentTabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A missing or mistyped view fails the whole binding; the quoted field text is used in that
    // error.
    target.llChooseHead = Utils.findRequiredViewAsType(source, R.id.ll_choose_head, "field 'llChooseHead'", LinearLayout.class);
    target.vpStatistic = Utils.findRequiredViewAsType(source, R.id.vp_statistic, "field 'vpStatistic'", ViewPager.class);
    target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
  }
}
