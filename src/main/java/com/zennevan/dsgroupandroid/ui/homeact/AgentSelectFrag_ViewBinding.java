/*
 * Adds AgentSelectFrag's refresh layout, list and search box on top of what
 * RootFragment_ViewBinding binds for the base class. The superclass constructor runs before these
 * lookups, and super.unbind runs after they are cleared.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootFragment_ViewBinding;

/**
 * Binds the three view fields that AgentSelectFrag declares with BindView.
 */
public class AgentSelectFrag_ViewBinding extends RootFragment_ViewBinding {
  private AgentSelectFrag target;

  @UiThread
  public AgentSelectFrag_ViewBinding(AgentSelectFrag target, View source) {
    super(target, source);

    this.target = target;

    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    AgentSelectFrag target = this.target;
    // A second unbind throws here, before the base binding is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefresh = null;
    target.viewMain = null;
    target.etSearch = null;

    // Without this call the base binding's part would never be unbound.
    super.unbind();
  }
}
