/*
 * Connects AgentHouseDetailAct.BaseHolder to an inflated layout. The constructor finds rv_service
 * under source and assigns it to the holder, and unbind drops both that view and the holder
 * reference.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennevan.R;

public class AgentHouseDetailAct$BaseHolder_ViewBinding implements Unbinder {
  private AgentHouseDetailAct.BaseHolder target;

  @UiThread
  public AgentHouseDetailAct$BaseHolder_ViewBinding(AgentHouseDetailAct.BaseHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming field 'rvService' when the id is
    // absent or is not a RecyclerView.
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentHouseDetailAct.BaseHolder target = this.target;
    // target is cleared first, so a second unbind call fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvService = null;
  }
}
