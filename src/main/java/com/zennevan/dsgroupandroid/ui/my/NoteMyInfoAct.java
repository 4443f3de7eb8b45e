/*
 * Shows one note's details: startLunch passes the note id as an extra, initData reads it and the
 * user's token, and loadNoteDetail fetches the note and passes it to showDetail. The subscription
 * is kept in disposables and released in onDestroy. The toolbar's right-hand action opens
 * NoteWriteInfoAct.
 */
package com.zennevan.dsgroupandroid.ui.my;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.HouseNoteDetailBean;
import com.zennevan.dsgroupandroid.ui.homeact.NoteWriteInfoAct;
import com.zennevan.emtandroid.base.BaseActivity;

import app.image.RxUtils;

import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 笔记详情
 */

public class NoteMyInfoAct extends BaseActivity {
    @BindView(R.id.tv_house_name)
    public TextView tvHouseName;
    private CompositeDisposable disposables = new CompositeDisposable();
    public String token = "";
    public String noteId = "";

    /**
     * The id is stored under "noteId", which initData reads back before the request.
     */
    public static void startLunch(Context context, String noteId) {
        Intent intent = new Intent(context, NoteMyInfoAct.class);
        intent.putExtra("noteId", noteId);
        context.startActivity(intent);
    }

    private void showDetail(HouseNoteDetailBean NoteDetailBean) {

    }

    /**
     * 获取笔记详情
     */
    private void loadNoteDetail() {
        // Uses the token and noteId set in initData; both must be assigned before this call.
        disposables.add(App.getAppComponent().getApiService().getHouseNoteDetail(token, noteId)
                .compose(RxUtils.ioToMainSingleTransformer())
                .compose(RxUtils.<HouseNoteDetailBean>handleHttpResponseSingle())
                .subscribeWith(new BaseObserver<HouseNoteDetailBean>(NoteMyInfoAct.this) {
                    @Override
                    public void onNext(@NonNull HouseNoteDetailBean HouseNoteDetailBean) {
                        showDetail(HouseNoteDetailBean);
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_my_note_info;
    }

    @Override
    public void initData() {

        setToolBar(toolBar, "我的笔记");
        // Null when the activity was started without startLunch.
        noteId = getIntent().getStringExtra("noteId");
        // token stays empty when there is no user or the user's token is empty.
        if (App.getAppComponent().getUserManager().getUserInfo() != null && !TextUtils.isEmpty(App.getAppComponent().getUserManager().getUserInfo().token))
            token = App.getAppComponent().getUserManager().getUserInfo().token;
        loadNoteDetail();
    }

    @Override
    public void injectDependencies() {

    }

    @Override
    public void onDestroy() {
        // Cancels a detail request still in flight so its callback cannot run after destruction.
        if (disposables != null) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void rightOnClick(View view) {
        super.rightOnClick(view);
        // Opens NoteWriteInfoAct with no extras, so the current noteId is not passed on.
        startActivity(new Intent(activity, NoteWriteInfoAct.class));
    }
}
