/*
 * Backs an "about" screen: initData fills in the toolbar title, the app version, the current cache
 * size and an underlined text line. Taps are routed through onViewClicked, which either opens text
 * pages via TextHtmlAct or TextHtmlAct2 or asks the injected UserPresenter to check for an update
 * or clear the cache. The presenter answers through the LogoutContract.View2 callbacks
 * checkResult, clear and exitSuccess. When a newer version exists, an UpdatePop is shown, and its
 * click asks for storage-write permission before DownLoadService is started with the download URL.
 */
package com.zennevan.dsgroupandroid.ui.my;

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
import com.zennevan.dsgroupandroid.model.Update;
import com.zennevan.dsgroupandroid.model.event.SignOut;
import com.zennevan.dsgroupandroid.service.DownLoadService;
import com.zennevan.dsgroupandroid.ui.TextHtmlAct;
import com.zennevan.dsgroupandroid.ui.TextHtmlAct2;
import com.zennevan.dsgroupandroid.widget.ActionSheetDialog;
import com.zennevan.dsgroupandroid.widget.UpdatePop;
import com.zennevan.emtandroid.base.BaseActivity;

import app.base.RxBus;
import app.image.ToastUtils;
import app.contract.LogoutContract;
import app.presenter.UserPresenter;
import app.core.sdk.util.AppUtils;
import app.util2.CacheUtils;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class AboutAct extends BaseActivity<UserPresenter> implements LogoutContract.View2 {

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
    /**
     * Replaced by a new popup each time checkResult finds a newer version.
     */
    private UpdatePop updatePop;

    /**
     * Called only from the update popup's click listener; the download service is started only
     * after the permission request emits true, and a denial just shows a toast.
     */
    private void checkPermissionAndDownload(Update updateBean) {
        new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        activity.startService(new Intent(activity, DownLoadService.class).putExtra("url", updateBean.DownloadUrl));
                    } else {
                        ToastUtils.showShortToast("下载应用需要文件写入权限哦~");
                    }
                });
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_about;
    }

    @Override
    public void injectDependencies() {
        createActivityComponent().inject(this);
    }

    @Override
    public void initData() {
        setToolBar(toolBar, "关于");
        tvCode.setText("示例应用" + AppUtils.getPackageInfo(activity).versionName);
        // getCacheSize may throw; the error is caught so the screen still opens, leaving tvCache
        // with its layout default.
        try {
            String cache = CacheUtils.getCacheSize(activity);
            tvCache.setText(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SpannableString    spannableString = new SpannableString("沪ICP备2025142350号-2A");
        // The span runs from index 0 to 19, which is the full length of this 19-character string,
        // so the whole line is underlined.
        spannableString.setSpan(new UnderlineSpan(), 0, 19, 0);
        tvBeian.setText(spannableString);
        tvBeian.setText(spannableString);
    }

    @Override
    public void checkResult(Update updateBean) {
        // Compares the running app's version with the server's VersionCode; the popup needs a view
        // only to get a window, and is centred regardless of where llLoginOut sits.
        if (AppUtils.isAppVersionBelow(updateBean.VersionCode)) {
            updatePop = new UpdatePop(activity, updateBean, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkPermissionAndDownload(updateBean);
                }
            });
            updatePop.showAtLocation(llLoginOut, Gravity.CENTER, 0, 0);
        } else {
            ToastUtils.showShortToast("已是最新版本");
        }

    }

    @Override
    public void clear(boolean isSuccess) {
        // On failure nothing changes, so the old size stays visible; on success the label is set
        // to "0KB" rather than measured again.
        if (isSuccess) {
            ToastUtils.showShortToast("清除完成");
            tvCache.setText("0KB");
        }
    }

    @Override
    public void exitSuccess() {
        // The extras "bundle" and "rentBundle" are copied only when present, the SignOut event is
        // posted before the main activity starts, and this screen then finishes.
        Intent intent = AppUtils.createMainActivityIntent(activity, 5);
        if (getIntent().getBundleExtra("bundle") != null) {
            intent.putExtra("bundle", getIntent().getBundleExtra("bundle"));
        }
        if (getIntent().getBundleExtra("rentBundle") != null) {
            intent.putExtra("rentBundle", getIntent().getBundleExtra("rentBundle"));
        }
        RxBus.getInstance().post(new SignOut());
        startActivity(intent);
        finish();
    }

    @OnClick({R.id.ll_version,R.id.ll_check, R.id.ll_clear, R.id.tv_beian, R.id.ll_user_help, R.id.ll_user_help2})
    public void onViewClicked(View view) {
        // Only the ids listed in the @OnClick annotation reach this switch, and each case opens a
        // page or calls the presenter.
        switch (view.getId()) {
            case R.id.ll_version:
                TextHtmlAct.startLunch(activity,2,4,"隐私政策");
                break;
            case R.id.ll_check:
                presenter.checkUpdate();
                break;
            case R.id.ll_clear:
                // The sheet cannot be dismissed by touching outside it; choosing its single item
                // calls clearCache, whose result comes back through clear().
                new ActionSheetDialog(activity)
                        .builder()
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setTitle("确定清除缓存吗？")
                        .addSheetItem("确定", ActionSheetDialog.SheetItemColor.Basic,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        presenter.clearCache(activity);
                                    }
                                }).show();
                break;
            case R.id.tv_beian:
                TextHtmlAct.startLunch(activity,2,5,"");
                break;
            case R.id.ll_user_help:
                TextHtmlAct2.startLunch(activity,2,1,"用户协议");
                break;
            case R.id.ll_user_help2:
                TextHtmlAct2.startLunch(activity,2,4,"隐私政策");
                break;
        }
    }
}
