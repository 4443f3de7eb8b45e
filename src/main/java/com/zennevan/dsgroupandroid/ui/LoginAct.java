/*
 * Login screen activity that builds an AccountPresenter2 from the app component's API repository
 * and user preferences, gives it the login button, both input fields and the checkbox, and handles
 * the Register.View2 callbacks. A successful login with stored user info opens the main screen
 * chosen by the token type and closes this one, while onRegisterEvent just finishes. Other taps
 * toggle password masking, open the register and forgot-password screens, or open the agreement
 * and privacy pages. Back must be pressed twice within two seconds to end the process.
 */
package com.zennevan.dsgroupandroid.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.widget.CornerTextView;
import com.zennevan.emtandroid.base.BaseActivity;
import com.gyf.barlibrary.ImmersionBar;

import app.contract.Register;
import app.presenter.AccountPresenter2;
import app.core.sdk.util.AppUtils;
import app.image.LogUtils;
import app.image.ToastUtils;
import com.zennevan.dsgroupandroid.ui.login.ForgetAct;
import com.zennevan.dsgroupandroid.ui.login.RegisterAct;

/**
 * Login screen. The presenter drives the login from the bound button, phone field, password field
 * and checkbox, and reports back through onSuccess and onRegisterEvent.
 */
@SuppressWarnings("all")
public class LoginAct extends BaseActivity<AccountPresenter2> implements Register.View2 {
    @BindView(R.id.et_phone_number)
    public EditText       etPhoneNumber;
    @BindView(R.id.et_password)
    public EditText       etPassword;
    @BindView(R.id.iv_show)
    public ImageView      ivShow;
    @BindView(R.id.register)
    public LinearLayout   register;
    @BindView(R.id.tv_forgot)
    public TextView       tvForgot;
    @BindView(R.id.btn_login)
    public CornerTextView btnLogin;
    @BindView(R.id.ll_user_help)
    public LinearLayout   llUserHelp;
    @BindView(R.id.ll_user_help2)
    public LinearLayout   llUserHelp2;
    @BindView(R.id.radiobuttons)
    public CheckBox       radiobutton;
    @BindView(R.id.linshow)
    public LinearLayout   linshow;
    @BindView(R.id.sv)
    public ScrollView     sv;

    /**
     * Tracks whether etPassword shows plain text; onViewClicked flips it together with the
     * transformation method and the eye icon, so the three stay in step.
     */
    private boolean passwordVisible = false;
    // 记录上次点击返回键的时间
    private long    lastBackPressTime;

    @Override
    public int getLayout() {
        return R.layout.act_login;
    }

    /**
     * The presenter is created here rather than injected, and initEventAndData dereferences it, so
     * this must have run first.
     */
    @Override
    public void initInject() {
        // The DI component injects only the current login screen; this copy builds the same presenter.
        presenter = new AccountPresenter2(App.getAppComponent().getApiRepository(), App.getAppComponent().getUserPrefs());
    }

    @Override
    public void initEventAndData() {
        // Pan mode shifts the window so the focused field stays above the soft keyboard instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        presenter.bindLoginButton(btnLogin, etPhoneNumber, etPassword, radiobutton);
    }

    @Override
    public void setStatusBar() {
        immersionBar = ImmersionBar.with(this);
        immersionBar.keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN).init();
    }

    /**
     * Navigation happens only when user info is already stored in preferences; with none, a
     * success callback leaves the screen as it is.
     */
    @Override
    public void onSuccess(Token token) {
        if (App.getAppComponent().preferencesHelper().getUserInfo() != null) {
            UserInfo info = App.getAppComponent().preferencesHelper().getUserInfo();
            // The Handler binds to the calling thread's looper and runs stateLoading(true) about
            // 100 ms later, after navigateToMain has already started the main screen and called
            // finish.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    stateLoading(true);
                }
            }, 100);
            navigateToMain(token, info);
        }
    }

    @Override
    public void onRegisterEvent() {
        finish();
    }


    /**
     * runOnUiThread runs the hide and toast at once on the UI thread or posts them from any other
     * thread; the intent and finish follow straight after, and finish keeps Back on the main
     * screen from returning here.
     */
    private void navigateToMain(Token token, UserInfo userInfo) {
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
     * The checkbox id is listed here but has no case, so its clicks only change its own checked
     * state.
     */
    @OnClick({R.id.rl_show, R.id.register, R.id.tv_forgot, R.id.ll_user_help, R.id.ll_user_help2, R.id.radiobuttons})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_show:
                if (!passwordVisible) {
                    passwordVisible = true;
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivShow.setImageResource(R.mipmap.open);
                } else {

                    passwordVisible = false;
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivShow.setImageResource(R.mipmap.close);
                }
                break;
            case R.id.register:
                startActivity(new Intent(activity, RegisterAct.class));
                break;
            case R.id.tv_forgot:
                startActivity(new Intent(activity, ForgetAct.class));
                break;
            // Both agreement rows open TextHtmlAct with the same first number, a different second
            // number and the page title given in the string.
            case R.id.ll_user_help:
                TextHtmlAct.startLunch(activity, 2, 1, "用户协议");
                break;
            case R.id.ll_user_help2:
                TextHtmlAct.startLunch(activity, 2, 4, "隐私政策");
                break;
        }
    }

    /**
     * lastBackPressTime starts at 0, so the first press always shows the toast; a second press
     * within 2000 ms, for example at 11500 after 10000, gives a difference of 1500 and ends the
     * activity and the whole process with System.exit(0).
     */
    @Override
    public void onBackPressedSupport() {
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {// 两次按键小于2秒时，退出应用
            ToastUtils.showShortToast("再按一次退出");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Back is routed to onBackPressedSupport and super.onKeyDown is not called for it; returning
     * false reports the event as not handled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 处理按下返回键的逻辑
            onBackPressedSupport();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取通知权限
     *
     * @param context 上下文
     * @return 是否已打开通知
     */
    private static boolean notificationsEnabled(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        return notificationManager != null && notificationManager.areNotificationsEnabled();
    }

}
