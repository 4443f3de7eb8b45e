/*
 * Connects LoginAct to its layout: the constructor looks up each required view by id, stores it in
 * the matching LoginAct field, and sets a debouncing click listener on six views that forwards to
 * LoginAct.onViewClicked. The views carrying listeners are also kept here, because unbind clears
 * those listeners and all the activity's view fields, and it refuses a second call once the target
 * is gone.
 */
package com.zennevan.dsgroupandroid.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class LoginAct_ViewBinding extends SimpleActivity_ViewBinding {
  /**
   * Nulled by unbind; a null value is how a repeated unbind is detected.
   */
  private LoginAct target;

  /**
   * Each of these six holds a view with a click listener so unbind can remove it; rl_show has no
   * LoginAct field and is reachable only through rlShowView.
   */
  private View registerView;

  private View tvForgotView;

  private View llUserHelpView;

  private View llUserHelp2View;

  private View radiobuttonView;

  private View rlShowView;

  @UiThread
  public LoginAct_ViewBinding(LoginAct target) {
    // With no source given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAct_ViewBinding(final LoginAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType fail with an exception naming the field when the
    // id is missing or the view has the wrong type, so a layout change shows up at bind time
    // rather than as a later null.
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", LinearLayout.class);
    registerView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run on the main thread, and the captured final target keeps the activity reachable from
    // the view until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgot, "field 'tvForgot' and method 'onViewClicked'");
    target.tvForgot = Utils.castView(view, R.id.tv_forgot, "field 'tvForgot'", TextView.class);
    tvForgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", CornerTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_help, "field 'llUserHelp' and method 'onViewClicked'");
    target.llUserHelp = Utils.castView(view, R.id.ll_user_help, "field 'llUserHelp'", LinearLayout.class);
    llUserHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_help2, "field 'llUserHelp2' and method 'onViewClicked'");
    target.llUserHelp2 = Utils.castView(view, R.id.ll_user_help2, "field 'llUserHelp2'", LinearLayout.class);
    llUserHelp2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radiobuttons, "field 'radiobutton' and method 'onViewClicked'");
    target.radiobutton = Utils.castView(view, R.id.radiobuttons, "field 'radiobutton'", CheckBox.class);
    radiobuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linshow = Utils.findRequiredViewAsType(source, R.id.linshow, "field 'linshow'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_show, "method 'onViewClicked'");
    rlShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginAct target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching the already
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNumber = null;
    target.etPassword = null;
    target.ivShow = null;
    target.register = null;
    target.tvForgot = null;
    target.btnLogin = null;
    target.llUserHelp = null;
    target.llUserHelp2 = null;
    target.radiobutton = null;
    target.linshow = null;
    target.sv = null;

    // Removing the listeners drops the references they hold to the activity, so the views no
    // longer keep it alive.
    registerView.setOnClickListener(null);
    registerView = null;
    tvForgotView.setOnClickListener(null);
    tvForgotView = null;
    llUserHelpView.setOnClickListener(null);
    llUserHelpView = null;
    llUserHelp2View.setOnClickListener(null);
    llUserHelp2View = null;
    radiobuttonView.setOnClickListener(null);
    radiobuttonView = null;
    rlShowView.setOnClickListener(null);
    rlShowView = null;

    // The parent's own bindings are released last, after this class's.
    super.unbind();
  }
}
