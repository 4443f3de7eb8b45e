/*
 * Wires the fragment's three view fields to views found by id in the given root view, and unwires
 * them again. Each lookup is required, so a layout that lacks one of the ids fails at construction
 * with an error naming the field.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.emtandroid.base.RootFragment_ViewBinding;

public class HouseReportDisposeFrag_ViewBinding extends RootFragment_ViewBinding {
  private HouseReportDisposeFrag target;

  @UiThread
  public HouseReportDisposeFrag_ViewBinding(HouseReportDisposeFrag target, View source) {
    super(target, source);

    this.target = target;

    target.tvReportStatus = Utils.findRequiredViewAsType(source, R.id.tv_report_status, "field 'tvReportStatus'", CornerTextView.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HouseReportDisposeFrag target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReportStatus = null;
    target.viewMain = null;
    target.swipeRefresh = null;

    super.unbind();
  }
}
