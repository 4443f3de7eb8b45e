/*
 * Runs the about screen, showing the app version, the cache size and an underlined registration
 * notice, and opens the agreement, privacy and notice pages from one click handler. The update
 * check and cache clearing go to the presenter, which answers through checkResult and clear. A
 * newer version opens a popup whose button asks for storage permission before starting the
 * download service. After a successful logout, exitSuccess posts a SignOut event, opens the login
 * screen and finishes this activity.
 */
package com.zennevan.dsgroupandroid.ui;

import android.Manifest;
import android.content.Intent;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.Update;
import com.zennevan.dsgroupandroid.model.event.SignOut;
import com.zennevan.dsgroupandroid.service.DownLoadService;
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;
import com.zennevan.dsgroupandroid.widget.UpdatePop;
import com.zennevan.emtandroid.base.BaseActivity;

import app.contract.LogoutContract;
import app.presenter.UserPresenter;
import app.core.sdk.util.AppUtils;
import app.base.RxBus;
import app.util2.CacheUtils;
import app.image.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 *关于
 */
public class AboutAct extends BaseActivity<UserPresenter> implements LogoutContract.View2 {

    /**
     * The presenter is built from the app component's API repository and user prefs, and it must
     * exist before any click reaches checkUpdate or clearCache.
     */
    @Override
    public void initInject() {
        // The DI component injects only the current about screen; this copy builds the same presenter.
        presenter = new UserPresenter(App.getAppComponent().getApiRepository(), App.getAppComponent().getUserPrefs());
    }


    /**
     * The permission result arrives asynchronously; on grant, DownLoadService gets the update's
     * DownloadUrl under the extra key "url", and on refusal only a toast is shown.
     */
    private void downloadUpdate(Update update) {
        new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            activity.startService(new Intent(activity, DownLoadService.class).putExtra("url", update.DownloadUrl));
                        } else {
                            ToastUtils.showShortToast("下载应用需要文件写入权限哦~");
                        }
                    }
                });
    }

    /**
     * Replaced with a new popup on each check that finds a newer version.
     */
    private UpdatePop updatePop;

    @BindView(R.id.tool_bar)
    public Toolbar toolBar;

    @BindView(R.id.ll_check)
    public LinearLayout llCheck;
    @BindView(R.id.ll_clear)
    public LinearLayout llClear;

    @BindView(R.id.tv_cache)
    public TextView tvCache;
    @BindView(R.id.tv_code)
    public TextView tvCode;
    @BindView(R.id.tv_beian)
    public TextView tvBeian;
    @BindView(R.id.ll_login_out)
    public LinearLayout llLoginOut;
    @BindView(R.id.ll_user_help)
    public LinearLayout llUserHelp;
    @BindView(R.id.ll_user_help2)
    public LinearLayout llUserHelp2;

    @Override
    public void initEventAndData() {
        setToolBar(toolBar, "关于");
        // The version name is appended directly after the label text with no separator.
        tvCode.setText("示例应用" + AppUtils.getPackageInfo(activity).versionName);
        // If computing the cache size throws, the error is only printed and tvCache keeps whatever
        // text the layout gave it.
        try {
            String totalCache = CacheUtils.getTotalCacheSize(activity);
            tvCache.setText(totalCache);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SpannableString spannableString = new SpannableString("沪ICP备2025142350号-2A");
        // The span covers indices 0 to 19, the full 19-character text; a longer end index would
        // make setSpan throw IndexOutOfBoundsException.
        spannableString.setSpan(new UnderlineSpan(), 0, 19, 0);
        tvBeian.setText(spannableString);
        App.getInstance().onPrivacyTermsSeen();
    }

    @Override
    public int getLayout() {
        return R.layout.act_about;
    }

    @Override
    public void exitSuccess() {
        Intent intent = new Intent(activity, LoginAct.class);
        // SignOut is posted on the bus before the login screen starts, so subscribers see the
        // sign-out first.
        RxBus.getDefault().post(new SignOut());
        startActivity(intent);
        finish();
    }

    @Override
    public void checkResult(Update update) {
        // The popup appears only when the installed version is below update.VersionCode; an equal
        // or higher version just gets the up-to-date toast.
        if (AppUtils.isAppVersionBelow(update.VersionCode)) {
            //显示
            updatePop = new UpdatePop(activity, update, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    downloadUpdate(update);
                }
            });
            // The popup is anchored to llLoginOut and centered on screen.
            updatePop.showAtLocation(llLoginOut, Gravity.CENTER, 0, 0);
        } else {
            ToastUtils.showShortToast("已是最新版本");
        }
    }

    @OnClick({ R.id.ll_check,
            R.id.ll_clear,
            R.id.ll_version, R.id.tv_beian,R.id.ll_user_help,R.id.ll_user_help2})
    public void onViewClicked(View view) {
        // ll_user_help2 and ll_version pass the same arguments (2, 4, privacy title) but open
        // TextHtmlAct2 and TextHtmlAct respectively; tv_beian opens TextHtmlAct with 5 and an
        // empty title.
        switch (view.getId()) {

            case R.id.ll_user_help:
                TextHtmlAct2.startLunch(activity, 2, 1, "用户协议");
                break;
            case R.id.ll_user_help2:
                TextHtmlAct2.startLunch(activity, 2, 4, "隐私政策");
                break;
            case R.id.ll_check:
                presenter.checkUpdate();
                break;
            case R.id.ll_clear:
                // The sheet cannot be dismissed by touch outside or cancel; only its one item
                // triggers clearCache, whose outcome returns through clear.
                new ActionSheetDialog(activity).builder().setCancelable(false).setCanceledOnTouchOutside(false).setTitle("确定清除缓存吗？").
                        addSheetItem("确定", ActionSheetDialog.SheetItemColor.Basic, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                presenter.clearCache(activity);
                            }
                        }).show();
                break;
            case R.id.ll_version:
                TextHtmlAct.startLunch(activity, 2, 4, "隐私政策");
                break;
            case R.id.tv_beian:
                TextHtmlAct.startLunch(activity,2,5,"");
                break;
        }
    }

    @Override
    public void clear(boolean cleared) {
        // When cleared is false, nothing is shown and tvCache keeps its old value.
        if (cleared) {
            ToastUtils.showShortToast("清除完成");
            tvCache.setText("0KB");
        }
    }
}
