/*
 * Screen for editing the user's company name. startLunch opens it with the current name, which
 * initData pre-fills. A throttled tap on the commit button checks the input and sends a changed
 * name to the API. On success it shows a toast, posts an InfoEvent on RxBus and closes.
 * submitCompany keeps the request's Disposable in a field so onDestroy can cancel a request still
 * in flight.
 */
package com.zennevan.dsgroupandroid.ui.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.body.InformationBody;
import com.zennevan.dsgroupandroid.model.event.InfoEvent;
import com.zennevan.dsgroupandroid.widget.ClearEditText;
import com.zennevan.emtandroid.base.BaseActivity;

import app.base.RxBus;
import app.image.RxUtils;
import app.image.ToastUtils;
import app.observer.BaseObserver;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ChangeCompanyAct extends BaseActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolBar;

    @BindView(R.id.btn_commit)
    public Button btnCommit;

    @BindView(R.id.et_company_name)
    public ClearEditText etCompanyName;

    /**
     * Name passed in by the caller, used to skip a submit when nothing changed. It becomes null
     * when the intent has no "company" extra.
     */
    private String company = "";
    private Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.act_change_company;
    }

    /**
     * Only way shown to pass the current name. The key "company" must match the one read in
     * initData.
     */
    public static void startLunch(Context context, String company) {
        Intent intent = new Intent(context, ChangeCompanyAct.class);
        intent.putExtra("company", company);
        context.startActivity(intent);
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void initData() {
        setToolBar(toolBar, "修改公司");
        company = getIntent().getStringExtra("company");
        // Pre-fills only a non-empty name and puts the cursor after its last character.
        if (!TextUtils.isEmpty(company)) {
            etCompanyName.setText(company);
            etCompanyName.setSelection(company.length());
        }
        // throttleFirst lets the first tap in each 2-second window through. Taps at 0s, 0.5s and
        // 2.1s give two submits, at 0s and 2.1s.
        RxView.clicks(btnCommit).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                if (TextUtils.isEmpty(etCompanyName.getText().toString())) {
                    ToastUtils.showShortToast("请输入公司名称");
                    return;
                } else if (etCompanyName.getText().toString().length() > 15) {
                    ToastUtils.showShortToast("公司名称最多15个字");
                    return;
                } else if (TextUtils.equals(etCompanyName.getText().toString(), company)) {
                    return;
                }
                InformationBody body = new InformationBody();
                body.CompanyName = etCompanyName.getText().toString();
                submitCompany(body);
            }
        });
    }

    private void submitCompany(InformationBody body) {
        // Keeps the subscription so onDestroy can dispose it if the activity closes before the
        // response arrives.
        disposable = App.getAppComponent().getApiService().updateInformation(body)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<Void>(this) {
                    // Nothing to read from a Void response; the success path runs in onComplete.
                    @Override
                    public void onNext(@NonNull Void aVoid) {
                    }

                    @Override
                    public void onComplete() {
                        // After the base observer's completion handling: confirm with a toast,
                        // broadcast InfoEvent so subscribers can react, then close the screen.
                        super.onComplete();
                        ToastUtils.showShortToast("修改成功");
                        RxBus.getInstance().post(new InfoEvent());
                        finish();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops a late response from calling finish or showing a
        // toast on a destroyed activity. The field is null if no submit was made.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

}
