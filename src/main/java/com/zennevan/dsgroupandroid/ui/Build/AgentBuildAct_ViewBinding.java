/*
 * Looks up AgentBuildAct's fl field as the R.id.fl FrameLayout under a source view and clears it
 * again on unbind. The one-argument constructor uses the window's decor view as that source.
 */
package com.zennevan.dsgroupandroid.ui.Build;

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
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentBuildAct_ViewBinding(AgentBuildAct target, View source) {
    super(target, source);

    this.target = target;

    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AgentBuildAct target = this.target;
    // Because target is nulled below, a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;

    super.unbind();
  }
}
