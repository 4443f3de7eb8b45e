/*
 * Attaches UserApplyActivityFrag's list view from the inflated layout and detaches it on unbind,
 * with the parent binding handling the base fragment's views.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootFragment_ViewBinding;

public class UserApplyActivityFrag_ViewBinding extends RootFragment_ViewBinding {
  private UserApplyActivityFrag target;

  @UiThread
  public UserApplyActivityFrag_ViewBinding(UserApplyActivityFrag target, View source) {
    super(target, source);

    this.target = target;

    // Throws at bind time if view_main is absent or is not a RecyclerView.
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserApplyActivityFrag target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;

    super.unbind();
  }
}
