/*
 * Fills BindingAct's view fields from the layout and routes the eye icon's click to onViewClicked.
 * The constructor resolves each required view by id. It looks up and casts the icon in separate
 * steps, so the same View can also get a debouncing click listener, and keeps it in viewIvShow.
 * unbind clears every field, removes that listener and then lets the base SimpleActivity binding
 * unbind.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class BindingAct_ViewBinding extends SimpleActivity_ViewBinding {
  private BindingAct target;

  /**
   * Kept so that unbind can still reach the icon and detach its click listener after target's
   * ivShow field has been nulled.
   */
  private View viewIvShow;

  @UiThread
  public BindingAct_ViewBinding(BindingAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingAct_ViewBinding(final BindingAct target, View source) {
    super(target, source);

    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // The error description names both the field and the click method, since this one view serves
    // both.
    View view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
    viewIvShow = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap toggles
    // the password only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.btnForget = Utils.findRequiredViewAsType(source, R.id.btn_forget, "field 'btnForget'", Button.class);
  }

  @Override
  public void unbind() {
    BindingAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPassword = null;
    target.ivShow = null;
    target.btnForget = null;

    // Removing the listener stops a later tap from calling onViewClicked on an activity whose view
    // fields are already cleared.
    viewIvShow.setOnClickListener(null);
    viewIvShow = null;

    super.unbind();
  }
}
