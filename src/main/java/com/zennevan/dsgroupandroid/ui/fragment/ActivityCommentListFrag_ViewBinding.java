/*
 * Binds the three views of ActivityCommentListFrag from the inflated layout and clears them again
 * on unbind, building on RootFragment_ViewBinding, which binds the base class's own views. The
 * constructor runs the superclass binding first, and unbind clears this class's fields before
 * calling super.unbind.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootFragment_ViewBinding;

public class ActivityCommentListFrag_ViewBinding extends RootFragment_ViewBinding {
  private ActivityCommentListFrag target;

  @UiThread
  public ActivityCommentListFrag_ViewBinding(ActivityCommentListFrag target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so a
    // layout change shows up when the view is bound.
    target.tvDynamicNum = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_num, "field 'tvDynamicNum'", TextView.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ActivityCommentListFrag target = this.target;
    // A second unbind fails at once instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDynamicNum = null;
    target.viewMain = null;
    target.swipeRefresh = null;

    super.unbind();
  }
}
