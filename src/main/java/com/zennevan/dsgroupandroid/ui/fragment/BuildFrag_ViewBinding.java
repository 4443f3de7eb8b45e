/*
 * Extends the base fragment binding to also bind the building list and the search layout of
 * BuildFrag.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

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
    // The parent binding handles the views the base fragment declares before the two fields here
    // are bound.
    super(target, source);

    this.target = target;

    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", SearchLayout.class);
  }

  @Override
  public void unbind() {
    BuildFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;
    target.searchLayout = null;

    // The parent's references are released last, after this class's own fields.
    super.unbind();
  }
}
