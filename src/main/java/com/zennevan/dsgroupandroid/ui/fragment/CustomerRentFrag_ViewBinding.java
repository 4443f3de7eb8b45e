/*
 * Finds CustomerRentFrag's list and swipe-refresh layout in its inflated view, assigns them to the
 * fragment's fields, and clears them again on unbind before the base binding releases its own
 * views.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootFragment_ViewBinding;

public class CustomerRentFrag_ViewBinding extends RootFragment_ViewBinding {
  private CustomerRentFrag target;

  @UiThread
  public CustomerRentFrag_ViewBinding(CustomerRentFrag target, View source) {
    super(target, source);

    this.target = target;

    // A missing id or a view of another type fails at once, with a message that names the field.
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CustomerRentFrag target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.swipeRefresh = null;

    super.unbind();
  }
}
