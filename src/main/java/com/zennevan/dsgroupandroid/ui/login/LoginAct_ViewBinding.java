package com.zennevan.dsgroupandroid.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.UiThread;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;
import com.zennevan.R;
import com.zennevan.emtandroid.base.SimpleActivity_ViewBinding;

public class LoginAct_ViewBinding extends SimpleActivity_ViewBinding {
  private LoginAct target;

  private View backImView;

  private View clearPhoneImgView;

  private View radiobuttonsView;

  private View registerView;

  private View rlShowView;

  private View tvForgotView;

  private View llUserHelpView;

  private View llUserHelp2View;

  @UiThread
  public LoginAct_ViewBinding(LoginAct target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAct_ViewBinding(final LoginAct target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.linshow = Utils.findRequiredViewAsType(source, R.id.linshow, "field 'linshow'", LinearLayout.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.ivShow = Utils.findRequiredViewAsType(source, R.id.iv_show, "field 'ivShow'", ImageView.class);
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
    view = Utils.findRequiredView(source, R.id.clear_phone_img, "field 'clearPhoneImg' and method 'onViewClicked'");
    target.clearPhoneImg = Utils.castView(view, R.id.clear_phone_img, "field 'clearPhoneImg'", ImageView.class);
    clearPhoneImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_im, "field 'back_im' and method 'onViewClicked'");
    target.back_im = Utils.castView(view, R.id.back_im, "field 'back_im'", RelativeLayout.class);
    backImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'onViewClicked'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", LinearLayout.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radiobuttons, "field 'radiobutton' and method 'onViewClicked'");
    target.radiobutton = Utils.castView(view, R.id.radiobuttons, "field 'radiobutton'", CheckBox.class);
    radiobuttonsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linshow = null;
    target.etPhoneNumber = null;
    target.etPassword = null;
    target.ivShow = null;
    target.tvForgot = null;
    target.btnLogin = null;
    target.clearPhoneImg = null;
    target.back_im = null;
    target.register = null;
    target.radiobutton = null;
    target.llUserHelp = null;
    target.llUserHelp2 = null;
    target.sv = null;

    backImView.setOnClickListener(null);
    backImView = null;
    clearPhoneImgView.setOnClickListener(null);
    clearPhoneImgView = null;
    radiobuttonsView.setOnClickListener(null);
    radiobuttonsView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    rlShowView.setOnClickListener(null);
    rlShowView = null;
    tvForgotView.setOnClickListener(null);
    tvForgotView = null;
    llUserHelpView.setOnClickListener(null);
    llUserHelpView = null;
    llUserHelp2View.setOnClickListener(null);
    llUserHelp2View = null;

    super.unbind();
  }
}
