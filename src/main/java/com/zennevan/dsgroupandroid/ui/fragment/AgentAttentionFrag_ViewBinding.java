/*
 * Binds AgentAttentionFrag's list and swipe-refresh views by id into its public fields. unbind
 * nulls them and throws if the bindings were already cleared.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootFragment_ViewBinding;

public class AgentAttentionFrag_ViewBinding extends RootFragment_ViewBinding {
  private AgentAttentionFrag target;

  @UiThread
  public AgentAttentionFrag_ViewBinding(AgentAttentionFrag target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks either id or has a different view type there.
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AgentAttentionFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.swipeRefresh = null;

    super.unbind();
  }
}
