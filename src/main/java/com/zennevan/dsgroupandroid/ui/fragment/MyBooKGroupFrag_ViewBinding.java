/*
 * Binds MyBooKGroupFrag's views and click handlers after inflation and releases them on unbind.
 * The add-group view and the manager view both send debounced clicks to the single
 * onViewClicked(View), which tells them apart by id. The manager view has no field in the
 * fragment, so only this binding keeps it, in order to clear its listener later. unbind throws if
 * called a second time and calls the parent's unbind last.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.emtandroid.base.RootFragment_ViewBinding;

public class MyBooKGroupFrag_ViewBinding extends RootFragment_ViewBinding {
  private MyBooKGroupFrag target;

  /**
   * Both click-source views are kept here so unbind can detach their listeners independently of
   * the fragment's fields.
   */
  private View tvAddGroupView;

  private View tvManagerView;

  @UiThread
  public MyBooKGroupFrag_ViewBinding(final MyBooKGroupFrag target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing id is reported
    // against each of them.
    view = Utils.findRequiredView(source, R.id.tv_add_group, "field 'tvAddGroup' and method 'onViewClicked'");
    target.tvAddGroup = Utils.castView(view, R.id.tv_add_group, "field 'tvAddGroup'", CornerTextView.class);
    tvAddGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Looked up only for its click handler; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_manager, "method 'onViewClicked'");
    tvManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyBooKGroupFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddGroup = null;
    target.viewMain = null;
    target.swipeRefresh = null;
    target.llBottom = null;

    // Listeners are removed before the references are dropped, so neither view keeps calling into
    // the released fragment.
    tvAddGroupView.setOnClickListener(null);
    tvAddGroupView = null;
    tvManagerView.setOnClickListener(null);
    tvManagerView = null;

    super.unbind();
  }
}
