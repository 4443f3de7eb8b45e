/*
 * Binds the single frame container to AgentBuildAct's fl field and nulls it on unbind. Base-class
 * bindings are created first and released last.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class AgentBuildAct_ViewBinding extends SimpleActivity_ViewBinding {
  private AgentBuildAct target;

  @UiThread
  public AgentBuildAct_ViewBinding(AgentBuildAct target) {
    // Looks up the container under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    AgentBuildAct target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;

    super.unbind();
  }

  @UiThread
  public AgentBuildAct_ViewBinding(AgentBuildAct target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the fl id is missing or is not a FrameLayout; the fragment is loaded into this
    // container.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }
}
