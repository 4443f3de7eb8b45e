/*
 * Binds ChangeCompanyAct's toolbar, commit button and company-name field from its layout, throwing
 * with the field's name if an id is missing or has the wrong type. unbind clears those three
 * fields once and then releases the parent binding.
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

public class ChangeCompanyAct_ViewBinding extends SimpleActivity_ViewBinding {
  private ChangeCompanyAct target;

  @UiThread
  public ChangeCompanyAct_ViewBinding(ChangeCompanyAct target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    ChangeCompanyAct target = this.target;
    // The cleared target marks the binding as released, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.btnCommit = null;
    target.etCompanyName = null;

    super.unbind();
  }

  @UiThread
  public ChangeCompanyAct_ViewBinding(ChangeCompanyAct target, View source) {
    super(target, source);

    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", ClearEditText.class);
  }
}
