/*
 * Binds the fragment's RecyclerView field to view_main under the given root and clears it in
 * unbind, which throws if called a second time.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootFragment_ViewBinding;

public class CircleActivityListFrag_ViewBinding extends RootFragment_ViewBinding {
  private CircleActivityListFrag fragment;

  @UiThread
  public CircleActivityListFrag_ViewBinding(CircleActivityListFrag target, View source) {
    super(target, source);

    this.fragment = target;

    // A missing view_main, or one that is not a RecyclerView, makes binding throw.
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CircleActivityListFrag target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    target.viewMain = null;

    super.unbind();
  }
}
