/*
 * Connects each layout view to its matching RentProgressAct field by resource id, using the
 * window's decor view when no source view is given, and sets those fields back to null on unbind.
 * Lookups fail if a required id is missing or has the wrong view type.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;
import com.king.view.circleprogressview.CircleProgressView;

public class RentProgressAct_ViewBinding extends RootActivity_ViewBinding {
  /**
   * Refers to the activity while bindings are live; cleared to null on unbind, which is what marks
   * them as already cleared.
   */
  private RentProgressAct target110;

  @UiThread
  public RentProgressAct_ViewBinding(RentProgressAct target) {
    // Uses the window's decor view as the root to search, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    RentProgressAct target = this.target110;
    // A second unbind throws instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target110 = null;

    target.swipeRefresh = null;
    target.tvSelectDate = null;
    target.tvChooseTypes = null;
    target.llSelectDate = null;
    target.rlBack = null;
    target.tvAllOccupancyrate = null;
    target.tvRentedArea = null;
    target.tvRentableArea = null;
    target.rvRentHouse = null;
    target.comTab = null;
    target.prOccupancyrate = null;

    // Unbinds the parent class's views after this class clears its own fields.
    super.unbind();
  }

  @UiThread
  public RentProgressAct_ViewBinding(RentProgressAct target, View source) {
    // The parent constructor binds the base activity's views first, then this class binds its own.
    super(target, source);
    this.target110 = target;

    // findRequiredViewAsType throws an IllegalStateException that names the field when the id is
    // absent or the view has another type.
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.tvSelectDate = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    target.tvChooseTypes = Utils.findRequiredViewAsType(source, R.id.tv_choose_types, "field 'tvChooseTypes'", TextView.class);
    target.llSelectDate = Utils.findRequiredViewAsType(source, R.id.ll_select_date, "field 'llSelectDate'", LinearLayout.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvAllOccupancyrate = Utils.findRequiredViewAsType(source, R.id.tv_all_occupancyrate, "field 'tvAllOccupancyrate'", TextView.class);
    target.tvRentedArea = Utils.findRequiredViewAsType(source, R.id.tv_rentedarea, "field 'tvRentedArea'", TextView.class);
    target.tvRentableArea = Utils.findRequiredViewAsType(source, R.id.tv_rentablearea, "field 'tvRentableArea'", TextView.class);
    target.rvRentHouse = Utils.findRequiredViewAsType(source, R.id.rv_rent_house, "field 'rvRentHouse'", RecyclerView.class);
    target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
    target.prOccupancyrate = Utils.findRequiredViewAsType(source, R.id.pr_occupancyrate, "field 'prOccupancyrate'", CircleProgressView.class);
  }
}
