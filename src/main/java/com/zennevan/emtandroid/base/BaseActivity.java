/*
 * Shared activity base that ties a Dagger-injected presenter to the view lifecycle and gives
 * screens common loading, error and empty-data handling. initView attaches the presenter before
 * the parent setup runs. onDestroy detaches it and dismisses any loading dialog before the parent
 * teardown. Presenters drive the UI through the BaseView callbacks: stateLoading and hideLoading
 * show and hide one progress dialog on the UI thread. showErrorMsg toasts messages, and for code
 * 2114 it also clears the stored user, broadcasts SignOut and returns to LoginAct. A dialog lets
 * the API address be picked or typed and saved through the DataManager, after which the process
 * exits.
 */
package com.zennevan.emtandroid.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.event.SignOut;
import com.zennevan.dsgroupandroid.ui.login.LoginAct;
import com.zennevan.dsgroupandroid.widget.progresslayout.ShapeLoadingDialog;

import app.di.component.ActivityComponent;
import app.di.component.ActivityComponentImpl;
import app.di.module.ActivityModule;
import app.base.BasePresenter;
import app.base.BaseView;
import app.base.RxBus;
import app.image.ToastUtils;

import javax.inject.Inject;

/**
 * 基类 activity
 */
public abstract class BaseActivity<T extends BasePresenter> extends SimpleActivity implements BaseView {

    /**
     * presenter层实例
     */
    @Inject
    public T presenter;
    /**
     * 全局加载进度条
     */
    private ShapeLoadingDialog loadingDialog;

    /**
     * The address dialog and its views are created anew by each showChangeIpDialog call and read
     * by clickListener.
     */
    private Dialog ipDialog;
    /**
     * 修改ip地址
     */
    private EditText ipEditText;
    private TextView tvApiAddress, tvSecondOption, tvSure;//点击事件
    /**
     * 修改地址
     *
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each button picks an address pair: tv_1 uses the fixed address shown on it, tv_2
            // leaves apiUrl null with the fixed app address, tv_sure takes the trimmed typed text,
            // and any other id leaves both null.
            int id = v.getId();
            String apiUrl = null;
            String appUrl = "http://app.mainsite.example/";
            switch (id) {
                case R.id.tv_1:
                    apiUrl = "http://api.platform.example/";
                    break;
                case R.id.tv_2:
                    break;
                case R.id.tv_sure:
                    apiUrl = ipEditText.getText().toString().trim();
                    break;
                default:
                    appUrl = null;
                    break;
            }
            // The app address is stored, the dialog closed and the process ended only when
            // saveApiUrl returns true; otherwise the dialog stays open for another choice.
            if (App.getAppComponent().getDataManager().saveApiUrl(apiUrl)) {
                App.getAppComponent().getDataManager().saveAppUrl(appUrl);
                ipDialog.dismiss();
                finish();
                System.exit(0);
            }
        }
    };

    /**
     * 配置ip地址
     *
     */
    private void showChangeIpDialog() {
        // Views are looked up in the inflated layout after show(), and the text box starts with
        // the currently stored API address.
        ipDialog = new Dialog(this, R.style.dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_change_ip, null);
        ipDialog.setContentView(view);
        ipDialog.show();
        ipEditText = findView(view, R.id.et_ip);
        tvApiAddress = findView(view, R.id.tv_1);
        tvSecondOption = findView(view, R.id.tv_2);
        tvSure = findView(view, R.id.tv_sure);
        ipEditText.setText(App.getAppComponent().getDataManager().getApiUrl());
        tvApiAddress.setText("http://api.platform.example/");
        tvApiAddress.setOnClickListener(clickListener);
        tvSecondOption.setOnClickListener(clickListener);
        tvSure.setOnClickListener(clickListener);
    }

    /**
     * 初始化Dagger
     */
    public ActivityComponent createActivityComponent() {
        // Builds a new component from the application component plus a module holding this
        // activity; getActivityComponent calls this too, so every call yields a separate
        // component.
        return ActivityComponentImpl.builder().appComponent(App.getAppComponent()).activityModule(createActivityModule()).build();
    }

    public ActivityComponent getActivityComponent() {
        return createActivityComponent();
    }

    public ActivityModule createActivityModule() {
        return new ActivityModule(this);
    }

    /**
     * Returns false when there is no user info or its token is empty. With tip set it also shows a
     * toast and opens LoginAct.
     */
    public boolean checkLogin(boolean tip) {
        boolean isLogined = true;
        // The null test short-circuits, so the token is only read from a non-null user.
        if (App.getAppComponent().getDataManager().getUserInfo() == null || TextUtils.isEmpty(App.getAppComponent().getDataManager().getUserInfo().token)) {//没有登陆
            if (tip) {
                ToastUtils.showShortToast("该功能需登录");
                Intent intent = new Intent(mContext, LoginAct.class);
                startActivity(intent);
            }
            isLogined = false;
        }
        return isLogined;
    }

    /**
     * 初始化
     *
     */
    @Override
    public void initView() {
        // setDefaultNightMode is process-wide, so this forces the light theme for every AppCompat
        // activity, not only this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO); //白天模式
        // The presenter is attached before super.initView() runs initData, so the requests
        // started there reach the view (loading state, error messages, an expired token).
        if (presenter != null) presenter.attachView(this);
        super.initView();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    /**
     * 显示加载进度条
     */
    private void showLoadingDialog(boolean cancel) {
        // A dialog that is already visible is kept, so repeated stateLoading calls never stack
        // dialogs; otherwise a new one is built that ignores outside touches and lets Back close
        // it only when cancel is true.
        if (loadingDialog != null && loadingDialog.isShowing())
            return;
        loadingDialog = new ShapeLoadingDialog(mContext);
        loadingDialog.setLoadingText("请稍候...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(cancel);
        loadingDialog.show();
    }

    /**
     * 隐藏加载进度条
     */
    private void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    public void stateMain() {
    }

    @Override
    public void stateError() {
        // A failed request closes the progress dialog; showing the message is left to
        // showErrorMsg.
        hideLoading();
    }

    @Override
    public void stateLoading(boolean cancelAble) {
        // runOnUiThread lets presenters call this from any thread while the dialog is only touched
        // on the UI thread.
        runOnUiThread(() -> showLoadingDialog(cancelAble));
    }

    @Override
    public void hideLoading() {
        runOnUiThread(() -> hideLoadingDialog());
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void onDestroy() {

        // Detaching first stops late presenter results from reaching a view that is being
        // destroyed; the dialog is dismissed so it does not outlive its window.
        if (presenter != null) presenter.detachView();

        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示错误消息
     *
     * @param msg 消息
     */
    @Override
    public void showErrorMsg(int code, String msg) {
        /**
         * token失效，去登录
         */
        if (code == 2114) {
            // Clears the stored user, tells RxBus subscribers about the sign-out, opens LoginAct
            // with CLEAR_TOP and NEW_TASK, and closes this screen; the toast below still runs for
            // this code, as for every other.
            Intent intent = new Intent(mContext, LoginAct.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getAppComponent().getDataManager().clearUserInfo();
            RxBus.getDefault().post(new SignOut());
            startActivity(intent);
            finish();
        }

        /**
         * 提示错误消息
         */
        ToastUtils.showShortToast(msg);
    }

    /**
     * 界面无数据显示
     */
    public void stateEmpty(BaseQuickAdapter adapter, String message) {
        // A null or empty message keeps the layout's own text; with a null adapter the view is
        // built but never shown.
        View view = View.inflate(mContext, R.layout.view_no_data, null);
        TextView tvMsg = findView(view, R.id.tv_msg);
        if (!TextUtils.isEmpty(message)) {
            tvMsg.setText(message);
        }
        if (adapter != null) adapter.setEmptyView(view);
    }
}
