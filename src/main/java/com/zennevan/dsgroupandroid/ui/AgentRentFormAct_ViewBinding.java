/*
 * Finds the four views the rent list activity needs under a root view, after the base binding has
 * bound its own, and nulls them on unbind before clearing the base.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.SearchLayout;
import com.zennevan.emtandroid.base.RootActivity_ViewBinding;

public class AgentRentFormAct_ViewBinding extends RootActivity_ViewBinding {
  private AgentRentFormAct target;

  @UiThread
  public AgentRentFormAct_ViewBinding(AgentRentFormAct target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentRentFormAct_ViewBinding(AgentRentFormAct target, View source) {
    super(target, source);

    this.target = target;

    // Each id must exist under source with the stated class, or binding throws with the field
    // named in the message.
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.ivDownload = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'ivDownload'", ImageView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", SearchLayout.class);
  }

  @Override
  public void unbind() {
    AgentRentFormAct target = this.target;
    // Clearing target first makes a repeated unbind throw here rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.swipeRefresh = null;
    target.ivDownload = null;
    target.searchLayout = null;

    super.unbind();
  }
}
