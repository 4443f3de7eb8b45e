/*
 * Looks up TypeMessageAct's viewMain and swipeRefresh by id after the base binding has handled its
 * own views, and sets both to null again on unbind.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class TypeMessageAct_ViewBinding extends RootActivity_ViewBinding {
  private TypeMessageAct activity;

  @UiThread
  public TypeMessageAct_ViewBinding(TypeMessageAct target) {
    // With no root view given, the window's decor view is used for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeMessageAct_ViewBinding(TypeMessageAct target, View source) {
    super(target, source);

    this.activity = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is of another
    // type.
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TypeMessageAct target = activity;
    // activity is set to null on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.viewMain = null;
    target.swipeRefresh = null;

    super.unbind();
  }
}
