/*
 * Connects CompleteInformationAct's views and click handlers to a view hierarchy and undoes this
 * again on unbind. The constructor looks up each required view, stores it in the activity's fields
 * and sets a debouncing listener on the three clickable images that forwards to onViewClicked.
 * unbind clears those fields and listeners and can run only once.
 */
package com.zennevan.dsgroupandroid.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class CompleteInformationAct_ViewBinding extends SimpleActivity_ViewBinding {
  private CompleteInformationAct target;

  /**
   * Kept so unbind can remove the click listeners after the activity's fields have been cleared.
   */
  private View viewIvMan;

  private View viewIvFemale;

  private View viewIvAvatar;

  @UiThread
  public CompleteInformationAct_ViewBinding(CompleteInformationAct target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteInformationAct_ViewBinding(final CompleteInformationAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so a layout without this view fails at bind
    // time instead of later.
    view = Utils.findRequiredView(source, R.id.iv_man, "field 'ivMan' and method 'onViewClicked'");
    target.ivMan = Utils.castView(view, R.id.iv_man, "field 'ivMan'", ImageView.class);
    viewIvMan = view;
    // Butterknife's debouncing listener ignores further clicks until the next frame, so a double
    // tap in the same frame reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_female, "field 'ivFemale' and method 'onViewClicked'");
    target.ivFemale = Utils.castView(view, R.id.iv_female, "field 'ivFemale'", ImageView.class);
    viewIvFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewIvAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views need no click handler, so only their type-checked lookup is done.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.etNikeName = Utils.findRequiredViewAsType(source, R.id.et_nike_name, "field 'etNikeName'", EditText.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", Button.class);
  }

  @Override
  public void unbind() {
    CompleteInformationAct target = this.target;
    // A second call finds target already null and throws instead of failing later on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMan = null;
    target.ivFemale = null;
    target.ivAvatar = null;
    target.ivBg = null;
    target.etNikeName = null;
    target.rvTag = null;
    target.btnStart = null;

    // Removing the listeners stops the views from keeping references to the activity.
    viewIvMan.setOnClickListener(null);
    viewIvMan = null;
    viewIvFemale.setOnClickListener(null);
    viewIvFemale = null;
    viewIvAvatar.setOnClickListener(null);
    viewIvAvatar = null;

    super.unbind();
  }
}
