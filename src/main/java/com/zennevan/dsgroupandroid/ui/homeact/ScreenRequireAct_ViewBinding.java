/*
 * Connects the three views that ScreenRequireAct uses, namely its RecyclerView, SwipeRefreshLayout
 * and SearchLayout, to the activity's fields, and clears them again when the screen is torn down.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.SearchLayout;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class ScreenRequireAct_ViewBinding extends RootActivity_ViewBinding {
  private ScreenRequireAct target;

  @UiThread
  public ScreenRequireAct_ViewBinding(ScreenRequireAct target) {
    // Searches the window's decor view, so the binding can only be built once the activity has set
    // its content.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    ScreenRequireAct target = this.target;
    // A second call to unbind fails here rather than quietly nulling fields that are already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.viewMain = null;
    target.swipeRefresh = null;
    target.searchLayout = null;

    // The parent's views are released last, after this class has cleared its own.
    super.unbind();
  }

  @UiThread
  public ScreenRequireAct_ViewBinding(ScreenRequireAct target, View source) {
    // The parent binds its shared views first, from the same root.
    super(target, source);

    this.target = target;

    // If any id is missing from the layout, or has the wrong view type, the lookup throws at once.
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", SearchLayout.class);
  }
}
