/*
 * Connects AgentCollectSupOrReqFrag to its views: the constructor finds the RecyclerView and
 * SwipeRefreshLayout by id in the given source view and stores them in the fragment's public
 * fields.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootFragment_ViewBinding;

public class AgentCollectSupOrReqFrag_ViewBinding extends RootFragment_ViewBinding {
  private AgentCollectSupOrReqFrag target;

  @UiThread
  public AgentCollectSupOrReqFrag_ViewBinding(AgentCollectSupOrReqFrag target, View source) {
    super(target, source);

    this.target = target;

    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgentCollectSupOrReqFrag target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice; the
    // view fields are then released before the base unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.swipeRefresh = null;

    super.unbind();
  }
}
