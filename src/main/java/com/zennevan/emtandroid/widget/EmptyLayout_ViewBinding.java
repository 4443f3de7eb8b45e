/*
 * Each required lookup throws when its id is missing from source, so the searched layout must hold
 * all four ids. The clickable view is kept in emptyLayoutView as well as in target, so unbind can
 * still detach its listener after the target's fields are cleared.
 */
package com.zennevan.emtandroid.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.zennevan.R;

/**
 * Looks up EmptyLayout's views in layout_empty_loading, assigns them to its fields, and sends
 * clicks on the empty area to target.onClick. unbind undoes both steps.
 */
public class EmptyLayout_ViewBinding implements Unbinder {
  private EmptyLayout target;

  /**
   * Held here so the listener can be removed after target.mEmptyLayout has been set to null.
   */
  private View emptyLayoutView;

  @UiThread
  public EmptyLayout_ViewBinding(EmptyLayout target) {
    // EmptyLayout is itself the view tree, so it searches its own children.
    this(target, target);
  }

  @UiThread
  public EmptyLayout_ViewBinding(final EmptyLayout target, View source) {
    this.target = target;

    View view;
    target.mTvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tv_net_error, "field 'mTvEmptyMessage'", TextView.class);
    // One view serves as both the field and the click target; the description names both for the
    // error message.
    view = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout' and method 'onClick'");
    target.mEmptyLayout = Utils.castView(view, R.id.empty_layout, "field 'mEmptyLayout'", FrameLayout.class);
    emptyLayoutView = view;
    // DebouncingOnClickListener drops clicks that follow too closely, so a quick double tap calls
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRlEmptyContainer = Utils.findRequiredView(source, R.id.rl_empty_container, "field 'mRlEmptyContainer'");
    target.mEmptyLoading = Utils.findRequiredViewAsType(source, R.id.empty_loading, "field 'mEmptyLoading'", SpinKitView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEmptyMessage = null;
    target.mEmptyLayout = null;
    target.mRlEmptyContainer = null;
    target.mEmptyLoading = null;

    // Removing the listener drops the anonymous listener's reference to target.
    emptyLayoutView.setOnClickListener(null);
    emptyLayoutView = null;
  }
}
