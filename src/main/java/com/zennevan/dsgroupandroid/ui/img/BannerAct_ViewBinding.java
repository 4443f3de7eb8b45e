/*
 * Connects BannerAct's list, publish button, comment input, publish text and comment row to its
 * fields. It also routes publish-button clicks to onViewClicked. The publish view is kept in a
 * field so that unbind can detach its listener.
 */
package com.zennevan.dsgroupandroid.ui.img;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BannerAct_ViewBinding extends SimpleActivity_ViewBinding {
  private BannerAct target;

  private View publishButtonView;

  @UiThread
  public BannerAct_ViewBinding(BannerAct target) {
    // The window's decor view is the root for every lookup, so the activity's content must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    BannerAct target = this.target;
    // Calling unbind twice throws instead of clearing fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvDynamic = null;
    target.btnPublish = null;
    target.etContent = null;
    target.tvPublish = null;
    target.llComment = null;

    // Detaching the listener stops a late click from calling onViewClicked after the fields are
    // gone.
    publishButtonView.setOnClickListener(null);
    publishButtonView = null;

    super.unbind();
  }

  @UiThread
  public BannerAct_ViewBinding(final BannerAct target, View source) {
    super(target, source);

    this.target = target;

    target.rvDynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rvDynamic'", RecyclerView.class);
    // A single lookup serves both the field and the click handler, and the error text names both
    // if the id is missing.
    View view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onViewClicked'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", FloatingActionButton.class);
    this.publishButtonView = view;
    // The debouncing listener ignores rapid repeated taps, so one burst of taps opens the publish
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onViewClicked();
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvPublish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
  }
}
