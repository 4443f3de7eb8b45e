/*
 * Binds AgentMessageAct's flContent field to the fl_content view and clears it again on unbind,
 * while the base binding handles the inherited fields. The one-argument constructor searches the
 * window's decor view. Because the target reference is nulled on the first unbind, a second unbind
 * throws IllegalStateException.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class AgentMessageAct_ViewBinding extends SimpleActivity_ViewBinding {
  private AgentMessageAct activity;

  @UiThread
  public AgentMessageAct_ViewBinding(AgentMessageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentMessageAct_ViewBinding(AgentMessageAct target, View source) {
    super(target, source);

    this.activity = target;

    // This throws if the layout has no fl_content view or that view is not a FrameLayout.
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AgentMessageAct target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.flContent = null;

    super.unbind();
  }
}
