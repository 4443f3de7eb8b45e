/*
 * Binds ChatActivity's conversationContainer field to the conversation_container view and nulls it
 * on unbind, with the base binding handling inherited fields first and last. The one-argument
 * constructor looks the view up in the activity's decor view. Because the target is cleared on the
 * first unbind, a repeated unbind throws IllegalStateException.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class ChatActivity_ViewBinding extends SimpleActivity_ViewBinding {
  private ChatActivity activity;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target, View source) {
    super(target, source);

    this.activity = target;

    // The lookup throws if the layout has no conversation_container view or that view is not a
    // FrameLayout.
    target.conversationContainer = Utils.findRequiredViewAsType(source, R.id.conversation_container, "field 'conversationContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ChatActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.conversationContainer = null;

    super.unbind();
  }
}
