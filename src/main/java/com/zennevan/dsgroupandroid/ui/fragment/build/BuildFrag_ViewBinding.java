/*
 * Binds the two views of a BuildFrag on top of the base-class bindings. The constructor runs the
 * RootFragment_ViewBinding setup first, then looks up the RecyclerView and the SearchLayout by id.
 * unbind clears both fields before passing on to the base unbind.
 */
package com.zennevan.dsgroupandroid.ui.fragment.build;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.SearchLayout;
import com.zennevan.emtandroid.base.RootFragment_ViewBinding;

public class BuildFrag_ViewBinding extends RootFragment_ViewBinding {
  private BuildFrag target;

  @UiThread
  public BuildFrag_ViewBinding(BuildFrag target, View source) {
    super(target, source);

    this.target = target;

    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", SearchLayout.class);
  }

  @Override
  public void unbind() {
    BuildFrag target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.searchLayout = null;

    super.unbind();
  }
}
