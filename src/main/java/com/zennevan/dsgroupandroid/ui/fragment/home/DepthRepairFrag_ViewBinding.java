/*
 * Binds DepthRepairFrag's list and swipe-refresh views on top of what RootFragment_ViewBinding
 * binds, and clears them on unbind. The subclass fields are nulled before super.unbind runs. A
 * second unbind throws because target is already null.
 */
package com.zennevan.dsgroupandroid.ui.fragment.home;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootFragment_ViewBinding;

public class DepthRepairFrag_ViewBinding extends RootFragment_ViewBinding {
  private DepthRepairFrag target;

  @UiThread
  public DepthRepairFrag_ViewBinding(DepthRepairFrag target, View source) {
    super(target, source);

    this.target = target;

    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DepthRepairFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.swipeRefresh = null;

    super.unbind();
  }
}
