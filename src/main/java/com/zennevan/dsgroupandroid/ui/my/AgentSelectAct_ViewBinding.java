/*
 * Looks up the FrameLayout that hosts the selection fragment and the supply Button of an
 * AgentSelectAct, from a given view or from the window's decor view, and writes them into its
 * fields. unbind nulls both fields and can run only once, because a second call finds no target
 * and throws.
 */
package com.zennevan.dsgroupandroid.ui.my;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class AgentSelectAct_ViewBinding extends SimpleActivity_ViewBinding {
  private AgentSelectAct target;

  @UiThread
  public AgentSelectAct_ViewBinding(AgentSelectAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentSelectAct_ViewBinding(AgentSelectAct target, View source) {
    super(target, source);

    this.target = target;

    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.btnSupply = Utils.findRequiredViewAsType(source, R.id.btn_supply, "field 'btnSupply'", Button.class);
  }

  @Override
  public void unbind() {
    AgentSelectAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContent = null;
    target.btnSupply = null;

    super.unbind();
  }
}
