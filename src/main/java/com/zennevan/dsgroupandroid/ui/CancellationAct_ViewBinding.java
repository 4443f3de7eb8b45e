/*
 * Looks up the toolbar, the input field and the cancel button of CancellationAct and assigns them
 * to its fields, then nulls them on unbind. Each lookup uses findRequiredViewAsType, which fails
 * when the view is missing or of another type.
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

public class CancellationAct_ViewBinding extends SimpleActivity_ViewBinding {
  private CancellationAct activity;

  @UiThread
  public CancellationAct_ViewBinding(CancellationAct target) {
    // Falls back to the window's decor view as the search root, which requires the content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationAct_ViewBinding(CancellationAct target, View source) {
    super(target, source);
    this.activity = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.btnCancellation = Utils.findRequiredViewAsType(source, R.id.btn_cancellation, "field 'btnCancellation'", Button.class);
  }

  @Override
  public void unbind() {
    CancellationAct target = this.activity;
    // Guards against a second unbind; the target reference is cleared before the fields, so a
    // repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.toolBar = null;
    target.etContent = null;
    target.btnCancellation = null;

    super.unbind();
  }
}
