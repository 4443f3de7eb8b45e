/*
 * Binds PropertyRepairsAct's seven view fields to views found by id and clears them again in
 * unbind. The superclass binds and clears the base activity's fields, so its constructor runs
 * first and its unbind runs last.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class PropertyRepairsAct_ViewBinding extends SimpleActivity_ViewBinding {
  private PropertyRepairsAct target;

  @UiThread
  public PropertyRepairsAct_ViewBinding(PropertyRepairsAct target) {
    // The window's decor view is the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropertyRepairsAct_ViewBinding(PropertyRepairsAct target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so a layout change breaks binding at once.
    target.slidTab = Utils.findRequiredViewAsType(source, R.id.slid_tab, "field 'slidTab'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.imageicon = Utils.findRequiredViewAsType(source, R.id.imageicon, "field 'imageicon'", ImageView.class);
    target.llRepairs = Utils.findRequiredViewAsType(source, R.id.ll_repairs, "field 'llRepairs'", LinearLayout.class);
    target.flNoData = Utils.findRequiredViewAsType(source, R.id.fl_no_data, "field 'flNoData'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PropertyRepairsAct target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidTab = null;
    target.vp = null;
    target.toolbar = null;
    target.tvMsg = null;
    target.imageicon = null;
    target.llRepairs = null;
    target.flNoData = null;

    // The base class is cleared after this class's own fields.
    super.unbind();
  }
}
