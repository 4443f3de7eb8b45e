/*
 * Binds the six views of BandLookStatisticsAct2 by id: the constructor looks each one up under the
 * source view and assigns it to the activity's public field. unbind clears those fields and then
 * clears the superclass binding; a second call throws.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;

public class BandLookStatisticsAct2_ViewBinding extends SimpleActivity_ViewBinding {
  private BandLookStatisticsAct2 target;

  @UiThread
  public BandLookStatisticsAct2_ViewBinding(BandLookStatisticsAct2 target) {
    // The window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    BandLookStatisticsAct2 target = this.target;
    // The target is cleared first, so a repeated unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linTongji = null;
    target.raQuanxian = null;
    target.linTabTitle = null;
    target.segTab = null;
    target.tvTitle = null;
    target.vpStatistic = null;

    super.unbind();
  }

  @UiThread
  public BandLookStatisticsAct2_ViewBinding(BandLookStatisticsAct2 target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or has the wrong type; the quoted field
    // text is used in that error.
    target.linTongji = Utils.findRequiredViewAsType(source, R.id.lin_tongji, "field 'linTongji'", LinearLayout.class);
    target.raQuanxian = Utils.findRequiredViewAsType(source, R.id.ra_quanxian, "field 'raQuanxian'", RelativeLayout.class);
    target.linTabTitle = Utils.findRequiredViewAsType(source, R.id.lin_tab_title, "field 'linTabTitle'", LinearLayout.class);
    // The type here must match the field type, which is CommonTabLayout in this activity.
    target.segTab = Utils.findRequiredViewAsType(source, R.id.seg_tab, "field 'segTab'", CommonTabLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vpStatistic = Utils.findRequiredViewAsType(source, R.id.vp_statistic, "field 'vpStatistic'", ViewPager.class);
  }
}
