/*
 * Account cancellation screen: CancellationPresenter loads the user info and binds the cancel
 * button to the text input. When the presenter reports success through exitSuccess, the screen
 * hides the loading state and toasts the message. It then posts SignOut on RxBus, opens the main
 * screen with any forwarded bundles and finishes.
 */
package com.zennevan.dsgroupandroid.ui;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.model.event.SignOut;
import com.zennevan.emtandroid.base.BaseActivity;

import app.base.RxBus;
import app.contract.ExitPage;
import app.image.ToastUtils;
import app.presenter.CancellationPresenter;
import app.core.sdk.util.AppUtils;

public class CancellationAct extends BaseActivity<CancellationPresenter> implements ExitPage.View2 {

    @BindView(R.id.et_content)
    public EditText etContent;

    public EditText editText;
    @BindView(R.id.btn_cancellation)
    public Button btnCancellation;
    @BindView(R.id.tool_bar)
    public Toolbar toolBar;

    @Override
    public int getLayout() {
        return R.layout.act_cancellation;
    }


    @Override
    public void initEventAndData() {
        setToolBar(toolBar, "账号注销");
        presenter.loadUserInfo();
        presenter.bindInputs(btnCancellation,etContent);
    }

    @Override
    public void injectDependencies() {
        // Supplies the presenter that initEventAndData calls for loadUserInfo and bindInputs.
        createActivityComponent().inject(this);
    }

    @Override
    public void exitSuccess(String message) {
        // Only the loading and toast calls are posted to the UI thread; the intent building, RxBus
        // post and navigation below run on whatever thread called exitSuccess.
        runOnUiThread(() -> {
            hideLoading();
            ToastUtils.showShortToast(message);
        });
        Intent intent = AppUtils.createMainActivityIntent(activity, 5);
        // The "bundle" and "rentBundle" extras this screen was opened with are passed on to the
        // main screen only when present.
        if (getIntent().getBundleExtra("bundle") != null) {
            intent.putExtra("bundle", getIntent().getBundleExtra("bundle"));
        }
        if (getIntent().getBundleExtra("rentBundle") != null) {
            intent.putExtra("rentBundle", getIntent().getBundleExtra("rentBundle"));
        }
        // SignOut goes out before the main screen starts, so subscribers can clear signed-in state
        // first.
        RxBus.getInstance().post(new SignOut());
        startActivity(intent);
        finish();
    }
}
