/*
 * Runs the forgot-password screen. initData passes the phone, code and both password fields, plus
 * the send-code label and submit button, to the presenter, which drives the request. The activity
 * only reacts: onSuccess shows a toast and closes, and its click handler covers going back and one
 * show/hide toggle shared by both password fields. The soft keyboard is set to resize the window
 * and to start hidden.
 */
package com.zennevan.dsgroupandroid.ui.login;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.emtandroid.base.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import app.contract.Register;
import app.image.ToastUtils;
import app.presenter.AccountPresenter2;

public class ForgetAct extends BaseActivity<AccountPresenter2> implements Register.View2 {
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.et_password2)
    public EditText etPassword2;
    @BindView(R.id.iv_show)
    public ImageView ivShow;
    @BindView(R.id.iv_show2)
    public ImageView ivShow2;
    @BindView(R.id.btn_forget)
    public CornerTextView btnForget;
    @BindView(R.id.tv_code)
    public TextView tvCode;
    @BindView(R.id.back_im)
    public RelativeLayout back_im;

    /**
     * One flag drives both password fields and both eye icons, so the two fields always show the
     * same state.
     */
    private boolean passwordVisible = false;
    @Override
    public int getLayoutId() {
        return R.layout.act_forget;
    }


    @Override
    public void injectDependencies() {
        createActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        presenter.bindSendCodeButton(etPhone, tvCode, 0);
        presenter.bindForgotPasswordButton(btnForget, etPhone, etCode, etPassword, etPassword2);
    }

    @Override
    public void onRegisterEvent() {

    }

    @Override
    public void onSuccess(Token token) {
        // Success toast, then finish returns to whichever screen opened this one.
        ToastUtils.showShortToast("修改成功");
        finish();
    }

    @OnClick({R.id.back_im, R.id.iv_show, R.id.iv_show2})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.back_im:
                finish();
                break;
            // When the passwords are hidden, both fields switch to plain text with the open icon;
            // when shown, both go back to masked with the close icon.
            case R.id.iv_show:
        if (!passwordVisible) {
            passwordVisible = true;
            // HideReturnsTransformationMethod shows characters as typed;
            // PasswordTransformationMethod masks them.
            etPassword.setTransformationMethod(
                HideReturnsTransformationMethod.getInstance());
            ivShow.setImageResource(R.mipmap.open);
            etPassword2.setTransformationMethod(
                HideReturnsTransformationMethod.getInstance());
            ivShow2.setImageResource(R.mipmap.open);
        } else {
            passwordVisible = false;
            ivShow.setImageResource(R.mipmap.close);
            etPassword.setTransformationMethod(
                PasswordTransformationMethod.getInstance());
            ivShow2.setImageResource(R.mipmap.close);
            etPassword2.setTransformationMethod(
                PasswordTransformationMethod.getInstance());
        }
                break;
            // Same toggle as iv_show, so tapping either icon flips both fields together.
            case R.id.iv_show2:
                if (!passwordVisible) {
                    passwordVisible = true;
                    etPassword.setTransformationMethod(
                            HideReturnsTransformationMethod.getInstance());
                    ivShow.setImageResource(R.mipmap.open);
                    etPassword2.setTransformationMethod(
                            HideReturnsTransformationMethod.getInstance());
                    ivShow2.setImageResource(R.mipmap.open);
                } else {
                    passwordVisible = false;
                    ivShow.setImageResource(R.mipmap.close);
                    etPassword.setTransformationMethod(
                            PasswordTransformationMethod.getInstance());
                    ivShow2.setImageResource(R.mipmap.close);
                    etPassword2.setTransformationMethod(
                            PasswordTransformationMethod.getInstance());
                }

                break;
        }
    }

    @Override
    public void setStatusBar() {
        // ADJUST_RESIZE shrinks the layout while the keyboard is open so the lower fields and
        // submit button stay reachable, and STATE_HIDDEN keeps the keyboard closed on entry.
        immersionBar = ImmersionBar.with(this);
        immersionBar.keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN).init();
    }
}
