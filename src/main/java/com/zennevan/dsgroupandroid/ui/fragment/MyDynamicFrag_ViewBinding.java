/*
 * Binds MyDynamicFrag's single RecyclerView by id and nulls it again on unbind. A second call to
 * unbind throws, because target has already been cleared.
 */
package com.zennevan.dsgroupandroid.ui.fragment;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.RootFragment_ViewBinding;

public class MyDynamicFrag_ViewBinding extends RootFragment_ViewBinding {
  private MyDynamicFrag target;

  @UiThread
  public MyDynamicFrag_ViewBinding(MyDynamicFrag target, View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time if the layout has no view_main, instead of leaving the field null.
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyDynamicFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewMain = null;

    super.unbind();
  }
}
