/*
 * Connects GoodsTypeAct's list and swipe-refresh fields to the inflated layout after the base
 * binding has bound its own fields. Each lookup requires a view with that id and type, and unbind
 * clears the two fields before releasing the base bindings.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class GoodsTypeAct_ViewBinding extends RootActivity_ViewBinding {
  private GoodsTypeAct target;

  @UiThread
  public GoodsTypeAct_ViewBinding(GoodsTypeAct target) {
    // Binds against the activity's decor view, so the ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsTypeAct_ViewBinding(GoodsTypeAct target, View source) {
    super(target, source);

    this.target = target;

    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsTypeAct target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.swipeRefresh = null;

    super.unbind();
  }
}
