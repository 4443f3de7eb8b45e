/*
 * Screen with phone, code and password inputs; its only working behaviour is showing or hiding the
 * password. Its presenter comes from the activity component through injectDependencies. It
 * implements the Register.View2 callbacks, but initData, onRegisterEvent and onSuccess have empty
 * bodies. A tap on the eye icon flips passwordVisible and swaps both the password field's
 * transformation method and the icon.
 */
package com.zennevan.dsgroupandroid.ui;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.emtandroid.base.BaseActivity;

import app.contract.Register;
import app.presenter.AccountPresenter2;

public class BindingAct extends BaseActivity<AccountPresenter2> implements Register.View2 {


    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_code)
    public EditText etCode;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.iv_show)
    public ImageView ivShow;
    @BindView(R.id.btn_forget)
    public Button btnForget;


    /**
     * Starts false, matching the masked state; onViewClicked keeps it in step with the field's
     * transformation method and the icon.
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

    }

    @Override
    public void onRegisterEvent() {

    }

    @Override
    public void onSuccess(Token token) {

    }

    @OnClick(R.id.iv_show)
    public void onViewClicked() {
        if (!passwordVisible) {
            passwordVisible = true;
            // HideReturnsTransformationMethod shows the characters as typed;
            // PasswordTransformationMethod in the other branch masks them again.
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ivShow.setImageResource(R.mipmap.open);
        } else {
            passwordVisible = false;
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ivShow.setImageResource(R.mipmap.close);
        }
    }
}
