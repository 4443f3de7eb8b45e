/*
 * Wires ForgetAct's annotated fields and click handler to views under a given root, and later
 * undoes it. The constructor looks up each id as a required view and casts it to the field's type.
 * The two eye icons and the back area also get a debouncing listener that forwards to
 * onViewClicked, and are kept in their own fields for unbind. unbind nulls every field on the
 * activity, detaches those listeners, then calls the base binding.
 */
package com.zennevan.dsgroupandroid.ui.login;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class ForgetAct_ViewBinding extends SimpleActivity_ViewBinding {
  private ForgetAct target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View ivShowView;

  private View ivShow2View;

  private View backImView;

  @UiThread
  public ForgetAct_ViewBinding(ForgetAct target) {
    // Uses the window's decor view as the root, so every id must exist in the activity's inflated
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetAct_ViewBinding(final ForgetAct target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPassword2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'etPassword2'", EditText.class);
    View view;
    // For clickable views the view is found once, cast into the field and reused for
    // setOnClickListener, so the field and the listener share one object.
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
    ivShowView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
    // runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show2, "field 'ivShow2' and method 'onViewClicked'");
    target.ivShow2 = Utils.castView(view, R.id.iv_show2, "field 'ivShow2'", ImageView.class);
    ivShow2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnForget = Utils.findRequiredViewAsType(source, R.id.btn_forget, "field 'btnForget'", CornerTextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_im, "field 'back_im' and method 'onViewClicked'");
    target.back_im = Utils.castView(view, R.id.back_im, "field 'back_im'", RelativeLayout.class);
    backImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetAct target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.etPassword = null;
    target.etPassword2 = null;
    target.ivShow = null;
    target.ivShow2 = null;
    target.btnForget = null;
    target.tvCode = null;
    target.back_im = null;

    // Clearing the listeners drops the views' references to target held through the anonymous
    // classes.
    ivShowView.setOnClickListener(null);
    ivShowView = null;
    ivShow2View.setOnClickListener(null);
    ivShow2View = null;
    backImView.setOnClickListener(null);
    backImView = null;

    super.unbind();
  }
}
