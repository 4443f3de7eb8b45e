/*
 * Binds MyAgentListAct's search box, title, RecyclerView and SwipeRefreshLayout after
 * RootActivity_ViewBinding has bound its own views. unbind clears those four fields before the
 * base unbind runs. A missing id, or one whose view has another class, throws during construction.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class MyAgentListAct_ViewBinding extends RootActivity_ViewBinding {
  private MyAgentListAct target;

  @UiThread
  public MyAgentListAct_ViewBinding(MyAgentListAct target) {
    // The one-argument form binds against the window's decor view, covering the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAgentListAct_ViewBinding(MyAgentListAct target, View source) {
    super(target, source);

    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyAgentListAct target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.tvTitle = null;
    target.viewMain = null;
    target.swipeRefresh = null;

    super.unbind();
  }
}
