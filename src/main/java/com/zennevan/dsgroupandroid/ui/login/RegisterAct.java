package com.zennevan.dsgroupandroid.ui.login;

import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.model.event.RegisterEvent;
import com.zennevan.dsgroupandroid.ui.TextHtmlAct;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.emtandroid.base.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import app.base.RxBus;
import app.contract.Register;
import app.core.sdk.util.AppUtils;
import app.image.ToastUtils;
import app.presenter.AccountPresenter2;

/**
 * Register with phone, SMS code and password (POST V1/System/ValCode, then POST
 * V2/Account/Register); on success the user is logged in and lands on the main screen of the role.
 */
public class RegisterAct extends BaseActivity<AccountPresenter2> implements Register.View2 {
    /**
     * Type of the SMS code request; ForgetAct asks with 0.
     */
    private static final int CODE_TYPE_REGISTER = 1;

    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.tv_code)
    public TextView tvCode;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.radiobuttons)
    public CheckBox radiobutton;
    @BindView(R.id.btn_register)
    public CornerTextView btnRegister;

    @Override
    public int getLayoutId() {
        return R.layout.act_register;
    }

    @Override
    public void injectDependencies() {
        createActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        presenter.bindSendCodeButton(etPhone, tvCode, CODE_TYPE_REGISTER);
        presenter.bindRegisterButton(btnRegister, etPhone, etCode, etPassword, radiobutton);
    }

    @Override
    public void onRegisterEvent() {
    }

    @Override
    public void onSuccess(Token token) {
        ToastUtils.showShortToast("注册成功");
        // Closes the login screen that opened this one.
        RxBus.getInstance().post(new RegisterEvent());
        startActivity(AppUtils.createMainActivityIntent(activity, token.Type));
        finish();
    }

    @OnClick({R.id.back_im, R.id.ll_user_help, R.id.ll_user_help2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_im:
                finish();
                break;
            case R.id.ll_user_help:
                TextHtmlAct.startLunch(activity, 2, 1, "用户协议");
                break;
            case R.id.ll_user_help2:
                TextHtmlAct.startLunch(activity, 2, 4, "隐私政策");
                break;
        }
    }

    @Override
    public void setStatusBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN).init();
    }
}
