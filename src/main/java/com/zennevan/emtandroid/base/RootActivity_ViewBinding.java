/*
 * Fills RootActivity's two optional view fields from a view tree and clears them again on unbind.
 * A missing id leaves its field null, which is why RootActivity checks both fields before use.
 * Calling unbind a second time throws.
 */
package com.zennevan.emtandroid.base;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.widget.EmptyLayout;

public class RootActivity_ViewBinding extends SimpleActivity_ViewBinding {
  private RootActivity target;

  @UiThread
  public RootActivity_ViewBinding(RootActivity target) {
    // Without an explicit source, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RootActivity_ViewBinding(RootActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mEmptyLayout = Utils.findOptionalViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mSwipeRefresh = Utils.findOptionalViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RootActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw instead of clearing the fields twice.
    this.target = null;

    target.mEmptyLayout = null;
    target.mSwipeRefresh = null;

    super.unbind();
  }
}
