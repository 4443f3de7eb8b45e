/*
 * Binds AgentBuildFrag's list and search layout from the inflated view after the parent binding
 * has handled the base fragment's views. unbind clears those two fields and then calls the
 * parent's unbind; a second call throws.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.SearchLayout;
import com.zennevan.emtandroid.base.RootFragment_ViewBinding;

public class AgentBuildFrag_ViewBinding extends RootFragment_ViewBinding {
  private AgentBuildFrag target;

  @UiThread
  public AgentBuildFrag_ViewBinding(AgentBuildFrag target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the text
    // names the field in that error.
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", SearchLayout.class);
  }

  @Override
  public void unbind() {
    AgentBuildFrag target = this.target;
    // A binding can be cleared only once; clearing target first makes any repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.searchLayout = null;

    super.unbind();
  }
}
