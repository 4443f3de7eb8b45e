/*
 * Binds the feedback form of OpinionAct. The toolbar, the name, phone and content inputs, the
 * submit button and a FlowTagLayout are found by id in the given root and written into the
 * activity's fields. unbind sets the same six fields back to null, then unbinds the base class.
 */
package com.zennevan.dsgroupandroid.ui.my;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.FlowTagLayout;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class OpinionAct_ViewBinding extends SimpleActivity_ViewBinding {
  private OpinionAct target;

  @UiThread
  public OpinionAct_ViewBinding(OpinionAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpinionAct_ViewBinding(OpinionAct target, View source) {
    super(target, source);

    this.target = target;

    // A missing id, or a view of another class, throws IllegalStateException here with the quoted
    // field name. A layout that loses one of these views therefore fails at bind time rather than
    // later.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.btnAdvice = Utils.findRequiredViewAsType(source, R.id.btn_advice, "field 'btnAdvice'", Button.class);
    target.flowTag = Utils.findRequiredViewAsType(source, R.id.flow_tag, "field 'flowTag'", FlowTagLayout.class);
  }

  @Override
  public void unbind() {
    OpinionAct target = this.target;
    // The first unbind cleared target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etName = null;
    target.etPhone = null;
    target.etContent = null;
    target.btnAdvice = null;
    target.flowTag = null;

    super.unbind();
  }
}
