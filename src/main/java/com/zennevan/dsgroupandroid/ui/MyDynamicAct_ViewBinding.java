/*
 * Binds MyDynamicAct's list and swipe-refresh layout, after the base RootActivity binding, and
 * clears both fields on unbind. Each lookup must find a view of the given type, or binding fails
 * with ButterKnife's exception.
 */
package com.zennevan.dsgroupandroid.ui;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class MyDynamicAct_ViewBinding extends RootActivity_ViewBinding {
  private MyDynamicAct target;

  @UiThread
  public MyDynamicAct_ViewBinding(MyDynamicAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDynamicAct_ViewBinding(MyDynamicAct target, View source) {
    super(target, source);

    this.target = target;

    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyDynamicAct target = this.target;
    // Throws on a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.swipeRefresh = null;

    // The base class unbinds last, after this class's own fields are cleared.
    super.unbind();
  }
}
