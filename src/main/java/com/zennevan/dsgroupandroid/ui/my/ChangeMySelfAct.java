/*
 * Lets the user edit a self-introduction and submit it. A caller starts the screen through
 * startLunch with the current text as an extra. initData prefills the editor and wires the commit
 * button, whose click handler checks the input before updateIntroduction sends an AgentVerifyBody
 * to the API. On success the screen shows a toast, posts an InfoEvent on RxBus and closes. The
 * request's Disposable is kept in a field so onDestroy can cancel it.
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
import com.zennevan.dsgroupandroid.model.body.AgentVerifyBody;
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

public class ChangeMySelfAct extends BaseActivity {
    @BindView(R.id.tool_bar)
    public Toolbar toolBar; 
    @BindView(R.id.btn_commit)
    public Button btnCommit;
    @BindView(R.id.et_my_self)
    public ClearEditText etMySelf;
    /**
     * Text passed in at launch and compared against the editor on commit. It becomes null if the
     * extra was absent, and the TextUtils checks below accept null.
     */
    private String originalIntro = "";

    /**
     * Only the most recent update request is held here, so onDestroy disposes that one.
     */
    private Disposable subscription;

    public static void startLunch(Context context,String myself) {
        Intent intent = new Intent(context,ChangeMySelfAct.class);
        intent.putExtra("myself",myself);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_change_my_self;
    }

    @Override
    public void initInject() {

    }

    @Override
    public void initData() {
        setToolBar(toolBar,"修改个人介绍");
        originalIntro = getIntent().getStringExtra("myself");
        // An empty or missing intro leaves the editor blank. Otherwise setSelection puts the
        // cursor after the prefilled text, e.g. index 5 for a 5-character intro.
        if(!TextUtils.isEmpty(originalIntro)){
            etMySelf.setText(originalIntro);
            etMySelf.setSelection(originalIntro.length());
        }
        OnClickListener onClickListener = new OnClickListener();
        // throttleFirst passes the first click and drops any others for the next 2 seconds, so a
        // quick double tap sends one request.
        com.jakewharton.rxbinding2.view.RxView.clicks(btnCommit).throttleFirst(2, TimeUnit.SECONDS).subscribe(onClickListener);
    }

    private void updateIntroduction(AgentVerifyBody body) {
        // The call runs on an IO thread and its callbacks arrive on the main thread. The Void
        // result is ignored and success is handled in onComplete.
        subscription = App.getAppComponent().getApi().updateAgentInfo(body)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.handleHttpResponseSingle()).subscribeWith(new BaseObserver<Void>(this) {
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

    private class OnClickListener implements Consumer<Object> {
        @Override
        public void accept(@NonNull Object o) throws Exception {
            if(TextUtils.isEmpty(etMySelf.getText().toString())){
                ToastUtils.showShortToast("请输入个人介绍");
                return;
            }
            // If the intro is unchanged, the click ends silently with no request, e.g. launched
            // with "abc" and still "abc". The empty check above runs first, so an emptied editor
            // gets the toast instead.
            if(TextUtils.equals(etMySelf.getText().toString(),originalIntro)){
                return;
            }
            AgentVerifyBody body = new AgentVerifyBody();
            body.SelfIntroduction = etMySelf.getText().toString();
            updateIntroduction(body);
        }
    }

    @Override
    public void onDestroy() {
        // Disposing cancels a pending request, so its onComplete cannot post or call finish after
        // the activity is gone.
        if(subscription != null){
            subscription.dispose();
        }
        super.onDestroy();
    }

}
