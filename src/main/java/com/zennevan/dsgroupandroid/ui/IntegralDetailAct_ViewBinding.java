/*
 * Binds IntegralDetailAct's list and refresh layout by id under the given root, after
 * RootActivity_ViewBinding has bound the inherited fields. unbind clears both fields and throws if
 * it is called a second time.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class IntegralDetailAct_ViewBinding extends RootActivity_ViewBinding {
  private IntegralDetailAct target;

  @UiThread
  public IntegralDetailAct_ViewBinding(IntegralDetailAct target) {
    // Uses the window's decor view as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralDetailAct_ViewBinding(IntegralDetailAct target, View source) {
    super(target, source);

    this.target = target;

    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntegralDetailAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before super.unbind, so the parent releases its own bindings last.
    target.viewMain = null;
    target.swipeRefresh = null;

    super.unbind();
  }
}
