/*
 * Connects AgentHouseDetailAct.SpaceHolder to an inflated layout. The constructor finds tv_space
 * under source and assigns it to the holder, and unbind drops both that view and the holder
 * reference.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.widget.ExpandableTextView;

public class AgentHouseDetailAct$SpaceHolder_ViewBinding implements Unbinder {
  private AgentHouseDetailAct.SpaceHolder target;

  @UiThread
  public AgentHouseDetailAct$SpaceHolder_ViewBinding(AgentHouseDetailAct.SpaceHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming field 'tvSpace' when the id is
    // absent or is not an ExpandableTextView.
    target.tvSpace = Utils.findRequiredViewAsType(source, R.id.tv_space, "field 'tvSpace'", ExpandableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentHouseDetailAct.SpaceHolder target = this.target;
    // target is cleared first, so a second unbind call fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpace = null;
  }
}
