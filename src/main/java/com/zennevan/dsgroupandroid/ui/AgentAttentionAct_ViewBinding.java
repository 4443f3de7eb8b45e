/*
 * Butter Knife binding for AgentAttentionAct. It finds the required fl FrameLayout in the source
 * view and assigns it to the activity's field, and unbind clears that field. The parent binding
 * handles whatever SimpleActivity_ViewBinding binds.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class AgentAttentionAct_ViewBinding extends SimpleActivity_ViewBinding {
  private AgentAttentionAct target;

  @UiThread
  public AgentAttentionAct_ViewBinding(AgentAttentionAct target) {
    // With no source view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    AgentAttentionAct target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;

    super.unbind();
  }

  @UiThread
  public AgentAttentionAct_ViewBinding(AgentAttentionAct target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with id fl or if that view is not a FrameLayout.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }
}
