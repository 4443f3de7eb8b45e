/*
 * Binds the three owner-type toggles, the lease list and the tab bar to LeaseStatisticsAct's
 * fields, and sends clicks on each toggle to its onViewClicked, which tells them apart by view id.
 * unbind nulls those fields and removes all three listeners, then unbinds the base class; a second
 * call throws.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.flyco.tablayout.CommonTabLayout;

public class LeaseStatisticsAct_ViewBinding extends SimpleActivity_ViewBinding {
  private LeaseStatisticsAct target;

  /**
   * This field and the two below keep the toggle views only so unbind can detach their listeners.
   */
  private View tvSpaceView;

  private View tvCenterView;

  private View tvOwnerView;

  @UiThread
  public LeaseStatisticsAct_ViewBinding(LeaseStatisticsAct target) {
    // With no root given, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaseStatisticsAct_ViewBinding(final LeaseStatisticsAct target, View source) {
    // The base binding runs first; this includes the toolbar that LeaseStatisticsAct uses but does
    // not declare.
    super(target, source);

    this.target = target;

    View view;
    // Each toggle is fetched once and used for both its typed field and its click listener; a
    // missing id throws and names the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_space, "field 'tvSpace' and method 'onViewClicked'");
    target.tvSpace = Utils.castView(view, R.id.tv_space, "field 'tvSpace'", TextView.class);
    tvSpaceView = view;
    // All three debouncing listeners call the same onViewClicked, so a quick double tap on a
    // toggle flips it once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center, "field 'tvCenter' and method 'onViewClicked'");
    target.tvCenter = Utils.castView(view, R.id.tv_center, "field 'tvCenter'", TextView.class);
    tvCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_owner, "field 'tvOwner' and method 'onViewClicked'");
    target.tvOwner = Utils.castView(view, R.id.tv_owner, "field 'tvOwner'", TextView.class);
    tvOwnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvLease = Utils.findRequiredViewAsType(source, R.id.rv_lease, "field 'rvLease'", RecyclerView.class);
    target.comTab = Utils.findRequiredViewAsType(source, R.id.com_tab, "field 'comTab'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    LeaseStatisticsAct target = this.target;
    // Fails fast on a second unbind instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpace = null;
    target.tvCenter = null;
    target.tvOwner = null;
    target.rvLease = null;
    target.comTab = null;

    // Detaching the listeners stops the views from holding classes that refer to the activity.
    tvSpaceView.setOnClickListener(null);
    tvSpaceView = null;
    tvCenterView.setOnClickListener(null);
    tvCenterView = null;
    tvOwnerView.setOnClickListener(null);
    tvOwnerView = null;

    super.unbind();
  }
}
