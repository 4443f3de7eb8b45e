/*
 * Changes the user's password. A click on the commit button, throttled to one per 2 seconds, runs
 * ordered checks on the three fields and shows the first failing one as a toast. Only when every
 * check passes does changePassword hash both passwords twice and send them to the API service. The
 * request body depends on whether the data manager holds a UserInfo. The resulting Disposable is
 * kept so that onDestroy can cancel a request still in flight.
 */
package com.zennevan.dsgroupandroid.ui.login;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Token;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.emtandroid.base.BaseActivity;

import app.image.RxUtils;
import app.image.ToastUtils;

import app.observer.BaseObserver;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.TimeUnit;

public class ChangePassWordAct extends BaseActivity {


    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.et_old_pwd)
    public EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    public EditText etNewPwd;
    @BindView(R.id.et_again_pwd)
    public EditText etAgainPwd;
    @BindView(R.id.btn_commit)
    public Button btnCommit;


    @Override
    public int getLayoutId() {
        return R.layout.act_change_password;
    }



    @Override
    public void initData() {
        setToolBar(toolBar, "修改密码");
        RxView.clicks(btnCommit)
                .throttleFirst(2, TimeUnit.SECONDS)//2秒钟内只允许点击一次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        if(TextUtils.isEmpty(etOldPwd.getText().toString())){
                            ToastUtils.showShortToast("请输入旧密码");
                        }else if (TextUtils.isEmpty(etNewPwd.getText().toString())) {
                            ToastUtils.showShortToast("请输入新密码");
                        }else if (etNewPwd.getText().toString().length() < 6 || etNewPwd.getText().toString().length() > 18) {
                            ToastUtils.showShortToast("请6-18位字母、数字或符号");
                        }else if (TextUtils.isEmpty(etAgainPwd.getText().toString())) {
                            ToastUtils.showShortToast("请重复一遍新密码");
                        }else if (!TextUtils.equals(etNewPwd.getText().toString(), etAgainPwd.getText().toString())) {
                            ToastUtils.showShortToast("两次输入密码不一致");
                        }else{
                            changePassword();
                        }
                    }
                });
    }

    @Override
    public void injectDependencies() {

    }
    /**
     * Holds the latest request; each changePassword call overwrites it, and onDestroy disposes it.
     */
    private Disposable disposable;

    private void changePassword() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        // Each password goes through md5 twice, the second time over the 32-char lowercase hex of
        // the first, so the request carries a hex string, never the typed text.
        map.put("OldPwd", md5(md5(etOldPwd.getText().toString())));
        map.put("NewPwd", md5(md5(etNewPwd.getText().toString())));
        // The ternary yields the same value as a single getUserInfo call, so info is null exactly
        // when none is stored.
        UserInfo info = App.getAppComponent().getDataManager().getUserInfo()!=null ? App.getAppComponent().getDataManager().getUserInfo() : null;
        if (info == null) {
            disposable = App.getAppComponent().getApiService().changePassword(map).compose(RxUtils.ioToMainSingleTransformer())
                    .compose(RxUtils.handleHttpResponseSingle())
                    .subscribeWith(new BaseObserver<String>(this, false) {
                        @Override
                        public void onNext(@NonNull String newToken) {
                            ToastUtils.showShortToast("修改成功");
                            finish();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            //用户已登录
            map.put("Phone", info.RealPhone);
            // Logged-in requests also carry the UserInfo phone and the fixed integers SourceId 4
            // and AppId 1.
            map.put("SourceId", 4);
            map.put("AppId", 1);
            disposable = App.getAppComponent().getApiService().changePassword(map).compose(RxUtils.ioToMainSingleTransformer())
                    .compose(RxUtils.handleHttpResponseSingle())
                    .subscribeWith(new BaseObserver<String>(this, false) {
                        @Override
                        public void onNext(String newToken) {
                            // A null or empty reply keeps the stored token; otherwise the string
                            // replaces the value in the existing Token, which is saved back to the
                            // data manager.
                            if (newToken != null && !newToken.equals("")) {
                                Token token = App.getAppComponent().getDataManager().getToken();
                                token.token = newToken;
                                App.getAppComponent().getDataManager().saveToken(token);
                            }
                            ToastUtils.showShortToast("修改成功");
                            finish();
                        }
                    });
        }
    }

    /**
     * Returns the MD5 of the UTF-8 bytes as 32 lowercase hex chars; both checked exceptions are
     * rethrown unchecked, since every Java platform must support MD5 and UTF-8.
     */
    public static String md5(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // b & 0xFF maps a signed byte to 0-255, and values under 0x10 get a leading zero so
            // each byte yields two chars, e.g. 0x0A gives "0a", not "a".
            if ((b & 0xFF) < 0x10) hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    @Override
    public void onDestroy() {
        // Disposing before the base teardown stops a late reply from reaching onNext, which would
        // toast and call finish on a closed screen.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
