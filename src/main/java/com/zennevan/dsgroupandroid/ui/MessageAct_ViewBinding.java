/*
 * Binds the message screen's one RecyclerView field from a root view and fails during construction
 * if rv_msg is missing or holds another view type. unbind nulls that field, and a second unbind
 * throws. The one-argument constructor uses the window's decor view, so the activity's layout must
 * already be set.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class MessageAct_ViewBinding extends SimpleActivity_ViewBinding {
  private MessageAct target;

  @UiThread
  public MessageAct_ViewBinding(MessageAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    MessageAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMsg = null;

    super.unbind();
  }

  @UiThread
  public MessageAct_ViewBinding(MessageAct target, View source) {
    super(target, source);

    this.target = target;

    target.rvMsg = Utils.findRequiredViewAsType(source, R.id.rv_msg, "field 'rvMsg'", RecyclerView.class);
  }
}
