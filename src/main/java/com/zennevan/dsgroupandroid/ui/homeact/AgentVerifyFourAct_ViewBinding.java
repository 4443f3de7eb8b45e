/*
 * Binds AgentVerifyFourAct's photo RecyclerView and finish Button to views in a layout and clears
 * them again on unbind. The constructor writes the fields straight into the activity, and unbind
 * nulls them before letting the parent binding release its own views.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class AgentVerifyFourAct_ViewBinding extends SimpleActivity_ViewBinding {
  private AgentVerifyFourAct target;

  @UiThread
  public AgentVerifyFourAct_ViewBinding(AgentVerifyFourAct target) {
    // With no root view given, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentVerifyFourAct_ViewBinding(AgentVerifyFourAct target, View source) {
    super(target, source);

    this.target = target;

    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
  }

  @Override
  public void unbind() {
    AgentVerifyFourAct target = this.target;
    // A second unbind call finds target null and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPhoto = null;
    target.btnFinish = null;

    super.unbind();
  }
}
