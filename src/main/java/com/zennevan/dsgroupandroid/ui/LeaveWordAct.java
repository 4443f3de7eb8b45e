/*
 * A form for leaving a message: name, phone and message text. When the user is logged in and
 * stored user info exists, name and phone are prefilled. A throttled submit button checks the
 * fields in order and then posts an AdviceBody. On completion the screen shows a toast, posts a
 * LeaveEvent on RxBus and closes. Back press asks for confirmation instead of leaving at once.
 */
package com.zennevan.dsgroupandroid.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.UserInfo;
import com.zennevan.dsgroupandroid.model.body.AdviceBody;
import com.zennevan.dsgroupandroid.model.event.LeaveEvent;
import com.zennevan.dsgroupandroid.widget.IosDialog;
import com.zennevan.emtandroid.base.BaseActivity;

import app.base.RxBus;
import app.observer.BaseObserver;
import app.image.PhoneUtils;
import app.image.RxUtils;
import app.image.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class LeaveWordAct extends BaseActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.btn_commit)
    public Button btnCommit;

    @Override
    public int getLayout() {
        return R.layout.act_leave_word;
    }

    @Override
    public void initEventAndData() {
        setToolBar(toolBar, "留言");
        // Prefills only when checkLogin(false) is true and user info is stored; an empty Name or
        // RealPhone leaves that field as the layout has it.
        if (checkLogin(false)) {
            if (App.getAppComponent().getPreferenceHelper().getUserInfo() != null) {
                UserInfo userInfo = App.getAppComponent().getPreferenceHelper().getUserInfo();
                if (!TextUtils.isEmpty(userInfo.Name)) {
                    etName.setText(userInfo.Name);
                }
                if (!TextUtils.isEmpty(userInfo.RealPhone)) {
                    etPhone.setText(userInfo.RealPhone);
                }
            }
        }
        // throttleFirst passes the first click and ignores others for 2 seconds. Clicks at 0 s, 1
        // s and 2.5 s give two submissions, at 0 s and 2.5 s, which guards against duplicate
        // messages.
        RxView.clicks(btnCommit).throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // Checks run in order and stop at the first failure, which shows one toast
                        // and sends nothing.
                        if (TextUtils.isEmpty(etName.getText().toString())) {
                            ToastUtils.showShortToast("请输入姓名");
                            return;
                        }
                        if (TextUtils.isEmpty(etPhone.getText().toString())) {
                            ToastUtils.showShortToast("请输入您的手机号");
                            return;
                        }
                        // The format check runs only after the phone field is known to be
                        // non-empty, so the user sees the more specific message.
                        if (!PhoneUtils.isMobileNumber(etPhone.getText().toString())) {
                            ToastUtils.showShortToast("请输入正确手机号");
                            return;
                        }
                        if (TextUtils.isEmpty(etContent.getText().toString())) {
                            ToastUtils.showShortToast("请输入你的建议");
                            return;
                        }
                        submitAdvice();
                    }
                });
    }

    /**
     * The fields are read again here, so the values sent are the ones on screen when the click
     * passed validation.
     */
    private void submitAdvice() {
        AdviceBody adviceBody = new AdviceBody();
        adviceBody.Name = etName.getText().toString();
        adviceBody.Phone = etPhone.getText().toString();
        adviceBody.Message = etContent.getText().toString();
        App.getAppComponent().getHttpHelper().submitCustomerService(adviceBody)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.<Void>handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this, false) {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ToastUtils.showShortToast("留言成功");
                        // The event is posted before finish so that subscribers learn of the new
                        // message while this screen is still open.
                        RxBus.getInstance().post(new LeaveEvent());
                        finish();
                    }

                    @Override
                    public void onNext(@NonNull Void aVoid) {

                    }
                });
    }

    @Override
    public void injectDependencies() {
    }

    @Override
    public void onBackPressedSupport() {
        final IosDialog dialog = new IosDialog(activity);
        dialog.builder();
        // The dialog itself can be cancelled, which leaves the form open as choosing "点错了" does.
        dialog.setCancelable(true);
        dialog.setMsg("是否取消留言");
        dialog.setNegativeButton("点错了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dialog.show();
    }
}
