/*
 * Binds SystemMessageAct's RecyclerView field from the layout, using the window's decor view when
 * no source view is given. unbind nulls the field, works once, and throws on a second call.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class SystemMessageAct_ViewBinding extends SimpleActivity_ViewBinding {
  private SystemMessageAct boundActivity;

  @UiThread
  public SystemMessageAct_ViewBinding(SystemMessageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    SystemMessageAct target = boundActivity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundActivity = null;

    target.viewMain = null;

    super.unbind();
  }

  @UiThread
  public SystemMessageAct_ViewBinding(SystemMessageAct target, View source) {
    super(target, source);
    boundActivity = target;

    // Throws if view_main is absent or is not a RecyclerView.
    target.viewMain = Utils.findRequiredViewAsType(source, R.id.view_main, "field 'viewMain'", RecyclerView.class);
  }
}
