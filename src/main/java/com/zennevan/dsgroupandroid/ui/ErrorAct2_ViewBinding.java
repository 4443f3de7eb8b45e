/*
 * Binds tv_msg and imageicon into ErrorAct2's fields on construction and nulls them on unbind,
 * which may run only once. Lookups start at the given root, or at the window's decor view for the
 * one-argument constructor.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class ErrorAct2_ViewBinding extends SimpleActivity_ViewBinding {
  private ErrorAct2 target;

  @UiThread
  public ErrorAct2_ViewBinding(ErrorAct2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorAct2_ViewBinding(ErrorAct2 target, View source) {
    super(target, source);

    this.target = target;

    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // Throws at bind time if the layout has no imageicon ImageView.
    target.imageicon = Utils.findRequiredViewAsType(source, R.id.imageicon, "field 'imageicon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ErrorAct2 target = this.target;
    // A second unbind fails here instead of touching a target that no longer has bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
    target.imageicon = null;

    super.unbind();
  }
}
