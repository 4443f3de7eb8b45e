/*
 * Binds the fragment's two view fields: the constructor finds view_main and search_layout in the
 * source view and assigns them, and the lookup fails if a view is missing or has the wrong type.
 * unbind nulls those fields and then lets the base class unbind.
 */
package com.zennevan.dsgroupandroid.ui.fragment.build;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.SearchLayout;
import com.zennevan.emtandroid.base.RootFragment_ViewBinding;

public class AgentBuild2Frag_ViewBinding extends RootFragment_ViewBinding {
  private AgentBuild2Frag target;

  @UiThread
  public AgentBuild2Frag_ViewBinding(AgentBuild2Frag target, View source) {
    super(target, source);

    this.target = target;

    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", SearchLayout.class);
  }

  @Override
  public void unbind() {
    AgentBuild2Frag target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.searchLayout = null;

    super.unbind();
  }
}
