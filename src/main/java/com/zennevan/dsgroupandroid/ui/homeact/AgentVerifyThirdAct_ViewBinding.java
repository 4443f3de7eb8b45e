/*
 * Binds AgentVerifyThirdAct's next Button and content FrameLayout from a root view, and clears
 * them on unbind. Clicks are not wired here because the activity subscribes to the button itself.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class AgentVerifyThirdAct_ViewBinding extends SimpleActivity_ViewBinding {
  private AgentVerifyThirdAct target;

  @UiThread
  public AgentVerifyThirdAct_ViewBinding(AgentVerifyThirdAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentVerifyThirdAct_ViewBinding(AgentVerifyThirdAct target, View source) {
    super(target, source);

    this.target = target;

    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AgentVerifyThirdAct target = this.target;
    // A repeat unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.flContent = null;

    super.unbind();
  }
}
