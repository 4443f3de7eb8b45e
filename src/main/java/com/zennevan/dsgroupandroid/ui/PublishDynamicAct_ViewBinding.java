/*
 * Binds PublishDynamicAct's five view fields and routes clicks on the emoji icon to its
 * onViewClicked through a debouncing listener. The emoji view is also kept in its own field so
 * unbind can remove that listener after clearing the target's fields.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class PublishDynamicAct_ViewBinding extends SimpleActivity_ViewBinding {
  private PublishDynamicAct target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View viewIvEmoji;

  @UiThread
  public PublishDynamicAct_ViewBinding(PublishDynamicAct target) {
    // Looks views up from the window's decor view, so any view in the layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishDynamicAct_ViewBinding(final PublishDynamicAct target, View source) {
    // The superclass binds the base activity's fields before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // One lookup serves both the field and the click listener; the description names both so a
    // missing view error mentions the method too.
    view = Utils.findRequiredView(source, R.id.iv_emoji, "field 'ivEmoji' and method 'onViewClicked'");
    target.ivEmoji = Utils.castView(view, R.id.iv_emoji, "field 'ivEmoji'", ImageView.class);
    viewIvEmoji = view;
    // The debouncing listener ignores a click that follows another before the main thread resets
    // it, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PublishDynamicAct target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etContent = null;
    target.ivEmoji = null;
    target.tvPublish = null;
    target.rvPhoto = null;

    // Removing the listener drops its reference to target, which the anonymous class holds through
    // the final parameter.
    viewIvEmoji.setOnClickListener(null);
    viewIvEmoji = null;

    super.unbind();
  }
}
