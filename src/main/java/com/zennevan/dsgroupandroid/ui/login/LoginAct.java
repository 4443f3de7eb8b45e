/*
 * Runs the login screen. initData hands the login button, the phone and password fields and the
 * agreement checkbox to the presenter, pre-fills the phone from the userphone preferences and
 * shows the clear icon when there is text. When onSuccess finds a stored UserInfo, the activity
 * opens the main screen chosen by the token's Type, closes itself and saves that user's phone. The
 * click handler covers going back, clearing the phone, registering, password recovery, the two
 * agreement pages and the password visibility toggle.
 */
package com.zennevan.dsgroupandroid.ui.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.ui.TextHtmlAct;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.emtandroid.base.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import androidx.core.content.ContextCompat;

import app.contract.Register;
import app.image.LogUtils;
import app.image.ToastUtils;
import app.presenter.AccountPresenter2;
import app.core.sdk.util.AppUtils;

public class LoginAct extends BaseActivity<AccountPresenter2> implements Register.View2 {

    @BindView(R.id.linshow)
    public LinearLayout linshow;
    @BindView(R.id.et_phone_number)
    public EditText etPhoneNumber;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.iv_show)
    public ImageView ivShow;
    @BindView(R.id.tv_forgot)
    public TextView tvForgot;
    @BindView(R.id.btn_login)
    public CornerTextView btnLogin;
    @BindView(R.id.clear_phone_img)
    public ImageView clearPhoneImg;
    @BindView(R.id.back_im)
    public RelativeLayout back_im;
    @BindView(R.id.register)
    public LinearLayout register;
    @BindView(R.id.radiobuttons)
    public CheckBox radiobutton;
    @BindView(R.id.ll_user_help)
    public LinearLayout llUserHelp;
    @BindView(R.id.ll_user_help2)
    public LinearLayout llUserHelp2;
    @BindView(R.id.sv)
    public ScrollView sv;

    private boolean passwordVisible = false;
    private long lastExitTime;

    @Override
    public int getLayoutId() {
        return R.layout.act_login;
    }

    /**
     * The toast and hideLoading go through runOnUiThread so they run on the UI thread; the intent
     * comes from AppUtils using token.Type, and finish removes the login screen once the main
     * screen starts.
     */
    private void navigateAfterLogin(Token token, UserInfo userInfo) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                ToastUtils.showShortToast("登录成功");
            }
        });
        Intent intent = AppUtils.createMainActivityIntent(activity, token.Type);
        activity.startActivity(intent);
        finish();
        LogUtils.logDebug("登录成功");
    }

    /**
     * 检测是否已获得全部给定权限
     */
    public static boolean checkMultiplePermissions(Context context, String[] permissions) {
        boolean flag = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return ! flag;
            }
        }
        return flag;
    }

    @Override
    public void injectDependencies() {
        createActivityComponent().inject(this);
    }

    @Override
    public void initData() {

        // ADJUST_PAN shifts the window to keep the focused field visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        presenter.bindLoginButton(btnLogin, etPhoneNumber, etPassword, radiobutton);
        // Reads back the phone onSuccess saved, under the same file and key; the empty default
        // means nothing was saved, and then the clear icon stays hidden.
        String userPhone = getSharedPreferences("userphone", Context.MODE_PRIVATE).getString("userPhone", "");
        if (userPhone != null && !userPhone.equals("")) {
            etPhoneNumber.setText(userPhone);
            clearPhoneImg.setVisibility(View.VISIBLE);
        } else {
            clearPhoneImg.setVisibility(View.GONE);
        }

        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Only shows the icon for non-blank text; hiding it happens in the clear_phone_img
                // click.
                if (!s.toString().trim().isEmpty()) {
                    clearPhoneImg.setVisibility(View.VISIBLE);
                }
            }

            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onRegisterEvent() {
        finish();
    }

    @Override
    public void onSuccess(Token token) {
        // With no stored UserInfo nothing happens, and the user stays on this screen.
        if (App.getAppComponent().getDataManager().getUserInfo() != null) {
            UserInfo userInfo = App.getAppComponent().getDataManager().getUserInfo();
            // new Handler() uses the calling thread's looper, and stateLoading(true) runs 100 ms
            // later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    stateLoading(true);
                }
            }, 100);
            navigateAfterLogin(token, userInfo);
            // commit writes synchronously; this phone is what initData pre-fills on the next
            // visit.
            SharedPreferences.Editor editor = LoginAct.this.getSharedPreferences("userphone", Context.MODE_PRIVATE).edit();
            editor.putString("userPhone", userInfo.RealPhone);
            editor.commit();
        }
    }



    @Override
    public void onResume() {
        super.onResume();

        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        checkMultiplePermissions(activity, permissions);
    }

    private static final int REQUEST_CODE=1;
    @OnClick({R.id.back_im, R.id.clear_phone_img, R.id.radiobuttons, R.id.register, R.id.rl_show, R.id.tv_forgot, R.id.ll_user_help, R.id.ll_user_help2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_im:
                onBackPressed();
                break;
            case R.id.clear_phone_img:
                // Clears only non-blank text; on a blank field the tap changes nothing, icon
                // included.
                if (!etPhoneNumber.getText().toString().trim().equals("")) {
                    etPhoneNumber.setText("");
                    clearPhoneImg.setVisibility(View.GONE);
                }
                break;
            case R.id.register:
                Intent registerIntent = new Intent(activity, RegisterAct.class);
                startActivity(registerIntent);
                break;
            case R.id.tv_forgot:
                Intent intent = new Intent(activity, ForgetAct.class);
                startActivity(intent);

                break;
            case R.id.ll_user_help:
                // Both agreement pages go through TextHtmlAct.startLunch with the same first
                // argument, differing in the second (1 here, 4 below) and in the title.
                TextHtmlAct.startLunch(activity, 2, 1, "用户协议");
                break;
            case R.id.ll_user_help2:
                TextHtmlAct.startLunch(activity, 2, 4, "隐私政策");
                break;
            // Toggles only etPassword and its icon; passwordVisible records the current state so
            // the next tap reverses it.
            case R.id.rl_show:
                if (!passwordVisible) {
                    passwordVisible = true;
                    etPassword.setTransformationMethod(
                            HideReturnsTransformationMethod.getInstance());
                    ivShow.setImageResource(R.mipmap.open);
                } else {
                    passwordVisible = false;
                    etPassword.setTransformationMethod(
                            PasswordTransformationMethod.getInstance());
                    ivShow.setImageResource(R.mipmap.close);
                }
                break;
        }
    }

    @Override
    public void setStatusBar() {
        // ADJUST_RESIZE shrinks the layout while the keyboard is open, and STATE_HIDDEN keeps the
        // keyboard closed on entry.
        immersionBar = ImmersionBar.with(this);
        immersionBar.keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN).init();
    }
}
