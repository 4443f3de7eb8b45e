/*
 * Assigns SimpleActivity.toolBar from a view tree and sets it back to null in unbind, which may
 * run only once per binding.
 */
package com.zennevan.emtandroid.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennevan.R;

public class SimpleActivity_ViewBinding implements Unbinder {
  private SimpleActivity target;

  @UiThread
  public SimpleActivity_ViewBinding(SimpleActivity target) {
    // Searches the activity's whole window, so the toolbar is found only if the content view was
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimpleActivity_ViewBinding(SimpleActivity target, View source) {
    this.target = target;

    // Optional lookup: a layout without a toolbar leaves the field null.
    target.toolBar = Utils.findOptionalViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimpleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind throws at the check above.
    this.target = null;

    target.toolBar = null;
  }
}
