/*
 * Wires the fragment's list and swipe-refresh fields to views found by id in the given root view.
 * Construction fails with an error naming the field if either id is absent, and unbind nulls both
 * fields and throws on a second call.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootFragment_ViewBinding;

public class HouseSupplyFrag_ViewBinding extends RootFragment_ViewBinding {
  private HouseSupplyFrag target;

  @UiThread
  public HouseSupplyFrag_ViewBinding(HouseSupplyFrag target, View source) {
    super(target, source);

    this.target = target;

    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HouseSupplyFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.swipeRefresh = null;

    super.unbind();
  }
}
