/*
 * Binds the tv_msg view into ErrorAct.tvMsg under the given root and clears it again in unbind,
 * which throws if called twice.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class ErrorAct_ViewBinding extends SimpleActivity_ViewBinding {
  private ErrorAct target;

  @UiThread
  public ErrorAct_ViewBinding(ErrorAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorAct_ViewBinding(ErrorAct target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if the layout has no tv_msg TextView, so a missing view
    // surfaces at bind time.
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    ErrorAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;

    super.unbind();
  }
}
