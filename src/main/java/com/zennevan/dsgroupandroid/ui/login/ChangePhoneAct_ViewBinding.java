/*
 * Connects ChangePhoneAct's toolBar field to the view with id tool_bar under the given root, and
 * clears it again on unbind.
 */
package com.zennevan.dsgroupandroid.ui.login;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class ChangePhoneAct_ViewBinding extends SimpleActivity_ViewBinding {
  private ChangePhoneAct target;

  @UiThread
  public ChangePhoneAct_ViewBinding(ChangePhoneAct target) {
    // The one-argument form searches from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneAct_ViewBinding(ChangePhoneAct target, View source) {
    super(target, source);

    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ChangePhoneAct target = this.target;
    // unbind works once; the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;

    super.unbind();
  }
}
