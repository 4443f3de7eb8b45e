/*
 * Binds RepairRecordFrag's list and refresh views from the inflated layout and clears them again
 * on unbind, after which the parent binding handles the views it owns.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootFragment_ViewBinding;

public class RepairRecordFrag_ViewBinding extends RootFragment_ViewBinding {
  private RepairRecordFrag target;

  @UiThread
  public RepairRecordFrag_ViewBinding(RepairRecordFrag target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so a layout
    // mismatch surfaces at bind time.
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RepairRecordFrag target = this.target;
    // Unbinding twice is rejected because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.swipeRefresh = null;

    super.unbind();
  }
}
