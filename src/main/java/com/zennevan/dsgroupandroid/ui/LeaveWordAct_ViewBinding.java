/*
 * Binds LeaveWordAct's toolbar, three text inputs and commit button to its fields, and clears them
 * on unbind. The base SimpleActivity_ViewBinding binds its own views first. If any of the five ids
 * is missing from the layout, or points to a view of another class, the constructor throws.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class LeaveWordAct_ViewBinding extends SimpleActivity_ViewBinding {
  private LeaveWordAct target;

  @UiThread
  public LeaveWordAct_ViewBinding(LeaveWordAct target) {
    // Binding against the decor view searches the whole window, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LeaveWordAct_ViewBinding(LeaveWordAct target, View source) {
    super(target, source);

    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  public void unbind() {
    LeaveWordAct target = this.target;
    // unbind is one-shot: the cleared target turns a second call into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etContent = null;
    target.etPhone = null;
    target.etName = null;
    target.btnCommit = null;

    super.unbind();
  }
}
