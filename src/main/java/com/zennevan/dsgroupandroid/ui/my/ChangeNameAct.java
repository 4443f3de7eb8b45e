/*
 * Lets the user edit a nickname and submit it. startLunch passes the current name as an extra, and
 * initData prefills it into the editor. The throttled click handler on the commit button checks
 * the input, builds an InformationBody and reaches updateName through the static callUpdateName. A
 * successful update shows a toast, posts an InfoEvent on RxBus and finishes the screen, while
 * onDestroy disposes the last request.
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
import app.observer.BaseObserver;
import app.image.RxUtils;
import app.image.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ChangeNameAct extends BaseActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolBar;
    @BindView(R.id.btn_commit)
    public Button btnCommit;
    @BindView(R.id.et_name)
    public ClearEditText etName;

    private Disposable subscription;
    /**
     * Name supplied at launch and used only to prefill the editor, so submitting an unchanged name
     * still sends a request.
     */
    private String currentName = "";

    /**
     * Only forwards to updateName on the given activity. The click consumer in initData is its
     * caller.
     */
    public static void callUpdateName(ChangeNameAct changeNameAct,InformationBody body) {
        changeNameAct.updateName(body);
    }

    public static void startLunch(Context context, String name) {
        Intent intent = new Intent(context, ChangeNameAct.class);
        intent.putExtra("name",name);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_change_name;
    }

    @Override
    public void initInject() {

    }


    @Override
    public void initData() {
        setToolBar(toolBar, "修改昵称");

        currentName = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(currentName)) {
            etName.setText(currentName);
            etName.setSelection(currentName.length());
        }

        // throttleFirst lets one click through and drops any others for 2 seconds, so a double tap
        // submits once.
        com.jakewharton.rxbinding2.view.RxView.clicks(btnCommit).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {

            @Override
            public void accept(@NonNull Object o) throws Exception {
                // Trimming rejects whitespace-only input, but the value sent is untrimmed: " ab "
                // passes and is sent with its spaces.
                if(TextUtils.isEmpty(etName.getText().toString().trim())){
                    ToastUtils.showShortToast("请输入昵称");
                    return;
                }
                // Length is counted on the untrimmed text in UTF-16 units. Six characters pass and
                // seven are rejected, with surrounding spaces counted too.
                if(etName.getText().toString().length() >6){
                    ToastUtils.showShortToast("昵称最多6个字");
                    return;
                }
                InformationBody body = new InformationBody();
                body.NickName = etName.getText().toString();
                ChangeNameAct.callUpdateName(ChangeNameAct.this,body);

            }


        });

    }

    private void updateName(InformationBody body) {
        // The call runs on an IO thread and its callbacks arrive on the main thread. The Void
        // result is ignored, and completion drives the toast, the event and finish.
        subscription = App.getAppComponent().getApi().updateInformation(body)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle()).subscribeWith(new BaseObserver<Void>(this){
                    @Override
                    public void onNext(@NonNull Void aVoid) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        ToastUtils.showShortToast("修改成功");
                        RxBus.getDefault().post(new InfoEvent());
                        finish();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancels a pending update so its completion cannot act on a destroyed activity.
        if (subscription != null) {
            subscription.dispose();
        }
        super.onDestroy();
    }

}
