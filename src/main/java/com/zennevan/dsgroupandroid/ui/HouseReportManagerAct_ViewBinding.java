/*
 * Connects HouseReportManagerAct's annotated fields to views in its layout and routes clicks on
 * the total-count view to onViewClicked through a debouncing listener. The one-argument
 * constructor binds against the window's decor view, and the superclass binds its own fields
 * first. unbind reverses the setup: it nulls the fields, detaches the listener and then calls
 * super.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class HouseReportManagerAct_ViewBinding extends RootActivity_ViewBinding {
  private HouseReportManagerAct target;

  /**
   * Kept so that unbind can remove the click listener it attached.
   */
  private View totalCountView;

  @UiThread
  public HouseReportManagerAct_ViewBinding(HouseReportManagerAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseReportManagerAct_ViewBinding(final HouseReportManagerAct target, View source) {
    super(target, source);
    this.target = target;

    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    // This lookup serves both the field and the click method, so one view reference is reused for
    // both.
    View view = Utils.findRequiredView(source, R.id.tv_total_count, "field 'tvTotalCount' and method 'onViewClicked'");
    target.tvTotalCount = Utils.castView(view, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    totalCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    HouseReportManagerAct target = this.target;
    // A second call to unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.swipeRefresh = null;
    target.tvTotalCount = null;
    target.ivRight = null;

    totalCountView.setOnClickListener(null);
    totalCountView = null;

    super.unbind();
  }
}
