/*
 * Finds ChangeMySelfAct's toolbar, commit button and intro editor in the view tree, assigns them
 * to its fields, and clears those fields again in unbind.
 */
package com.zennevan.dsgroupandroid.ui.my;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.ClearEditText;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class ChangeMySelfAct_ViewBinding extends SimpleActivity_ViewBinding {
  private ChangeMySelfAct target;

  @UiThread
  public ChangeMySelfAct_ViewBinding(ChangeMySelfAct target) {
    // Searches the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMySelfAct_ViewBinding(ChangeMySelfAct target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so a mismatch
    // between layout and fields fails at bind time.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.etMySelf = Utils.findRequiredViewAsType(source, R.id.et_my_self, "field 'etMySelf'", ClearEditText.class);
  }

  @Override
  public void unbind() {
    ChangeMySelfAct target = this.target;
    // A second unbind fails here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.btnCommit = null;
    target.etMySelf = null;

    // This class's fields are cleared before the superclass runs its own unbind.
    super.unbind();
  }
}
