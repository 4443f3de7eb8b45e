/*
 * Settings screen whose rows open other screens or log the user out. onViewClicked switches on the
 * clicked view's id: most rows start an activity, the protection row opens TextHtmlAct with fixed
 * arguments, and the logout row shows a confirmation sheet whose confirm item calls
 * presenter.logout(). exitSuccess, the LogoutContract.View2 callback, posts SignOut on RxBus, sets
 * the logged-out flag in preferences, starts the main-activity intent built by AppUtils and
 * finishes this screen. downloadApk asks for storage permission before starting DownLoadService.
 */
package com.zennevan.dsgroupandroid.ui.my;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Update;
import com.zennevan.dsgroupandroid.model.event.SignOut;
import com.zennevan.dsgroupandroid.service.DownLoadService;
import com.zennevan.dsgroupandroid.ui.CancellationAct;
import com.zennevan.dsgroupandroid.ui.TextHtmlAct;
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;
import com.zennevan.dsgroupandroid.widget.UpdatePop;
import com.zennevan.emtandroid.base.BaseActivity;

import app.base.RxBus;
import app.contract.LogoutContract;
import app.image.ToastUtils;
import app.presenter.UserPresenter;
import app.core.sdk.util.AppUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * The presenter reports the logout outcome through the View2 callbacks implemented here.
 */
public class SettingAct extends BaseActivity<UserPresenter> implements LogoutContract.View2 {
    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.ll_login_out)
    public LinearLayout llLoginOut;
    private UpdatePop updatePop;
    private ActionSheetDialog actionSheetDialog;
    @BindView(R.id.ll_code)
    public LinearLayout llCode;
    @BindView(R.id.ll_advice)
    public LinearLayout llAdvice;
    @BindView(R.id.ll_help)
    public LinearLayout llHelp;
    @BindView(R.id.ll_about)
    public LinearLayout llAbout;
    @BindView(R.id.ll_protect)
    public LinearLayout llProtect;
    @BindView(R.id.ll_zhuxiao)
    public LinearLayout llZhuxiao;

    @Override
    public void injectDependencies() {
        // presenter is set by this injection and must exist before the logout sheet calls
        // logout.
        getActivityComponent().inject(this);
    }



    @Override
    public void initData() {
        // Only sets the title; the rows are wired by the Butter Knife binding.
        setToolBar(toolBar,"设置");
    }

    /**
     * No-op: update-check results are ignored on this screen.
     */
    @Override
    public void checkResult(Update data) {

    }

    /**
     * No-op: clear results are ignored on this screen.
     */
    @Override
    public void clear(boolean isSuccess) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_setting;
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE through RxPermissions; when it is granted, starts
     * DownLoadService with model.DownloadUrl as the "url" extra and dismisses updatePop; when it
     * is refused, shows a toast and starts nothing.
     */
    private void downloadApk(Update model){
        new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean granted) throws Exception {
                if(granted){
                    activity.startService(new Intent(activity,DownLoadService.class).putExtra("url",model.DownloadUrl));
                    updatePop.dismiss();
                }else{
                    ToastUtils.showShortToast("下载应用需要文件写入权限哦~");
                }
            }
        });
    }




    @Override
    public void exitSuccess() {
        // Builds the main-activity intent with argument 5 before the sign-out steps run.
        Intent intent = AppUtils.createMainActivityIntent(activity, 5);

        // Order: the SignOut event is posted before the preference flag is set and before the main
        // screen starts.
        RxBus.getInstance().post(new SignOut());
        App.getAppComponent().preferencesHelper().setLoggedOut(true);
        startActivity(intent);
        // Finishing removes settings from the back stack after logout.
        finish();

    }

    /**
     * The ids listed here must match the cases below, and the binding wires exactly these seven
     * views.
     */
    @OnClick({R.id.ll_login_out, R.id.ll_code, R.id.ll_advice, R.id.ll_help, R.id.ll_about, R.id.ll_protect, R.id.ll_zhuxiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_login_out:
                // Back press and outside touches are turned off, so the sheet closes only through
                // its own items.
                new ActionSheetDialog(activity).builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setTitle("确定退出吗？")
                        .addSheetItem("确定", ActionSheetDialog.SheetItemColor.Basic, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // Relies on presenter being set by injectDependencies; completion
                                // arrives through exitSuccess.
                                presenter.logout();

                            }
                        })
                        .show();
                break;
            case R.id.ll_code:
                startActivity(new Intent(activity, AppCodeAct.class));

                break;
            case R.id.ll_advice:
                startActivity(new Intent(activity, OpinionAct.class));

                break;
            case R.id.ll_help:
                startActivity(new Intent(activity, HelpAct.class));

                break;
            case R.id.ll_about:
                startActivity(new Intent(activity, AboutAct.class));


                break;
            case R.id.ll_protect:
                // Opens TextHtmlAct with the fixed arguments 0 and 3 and the page title.
                TextHtmlAct.startLunch(activity,0,3,"首次带看保护协议");
                break;
            case R.id.ll_zhuxiao:
                startActivity(new Intent(activity, CancellationAct.class));
                break;
        }
    }
}
