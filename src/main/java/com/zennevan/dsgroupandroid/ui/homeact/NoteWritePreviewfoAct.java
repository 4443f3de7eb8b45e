/*
 * Previews a note. initData reads a summary id from the intent and the token from storage.
 * loadDetail then fetches the matching detail and passes it, on the main thread, through
 * applyDetail to onDetailLoaded. The request is held in compositeDisposable and cancelled in
 * onDestroy. The toolbar's right action opens the note-editing screen.
 */
package com.zennevan.dsgroupandroid.ui.homeact;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.zennevan.R;
import com.zennevan.dsgroupandroid.App;
import com.zennevan.dsgroupandroid.model.HousingWithSeeManageDetail;
import com.zennevan.emtandroid.base.BaseActivity;

import app.image.RxUtils;

import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;

public class NoteWritePreviewfoAct extends BaseActivity {
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Replaced in initData by the launching intent's extra; becomes null if that extra was not
     * set.
     */
    private String housingSummaryId = "";
    public String token = "";

    /**
     * Forwards a loaded detail to onDetailLoaded on the given activity.
     */
    public static void applyDetail(NoteWritePreviewfoAct act, HousingWithSeeManageDetail lookDetail) {
        act.onDetailLoaded(lookDetail);
    }

    private void loadDetail() {
        compositeDisposable.add(
                App.getAppComponent().apiHelper().getHousingWithSeeManageDetail(token, housingSummaryId + "")
                        .compose(RxUtils.ioToMainSingleTransformer())
                        .compose(RxUtils.handleHttpResponseSingle())
                        .subscribeWith(new BaseObserver<HousingWithSeeManageDetail>(this) {
                            @Override
                            public void onNext(@NonNull HousingWithSeeManageDetail lookDetail) {
                                // Runs on the main thread, after the response has gone through
                                // handleHttpResponseSingle.
                                NoteWritePreviewfoAct.applyDetail(NoteWritePreviewfoAct.this, lookDetail);
                            }
                        }));
    }

    private void onDetailLoaded(HousingWithSeeManageDetail bean) {
    }

    /**
     * Puts the id under the "housingWithSeeSummaryId" extra that initData reads back.
     */
    public static void startLunch(Context context, String housingWithSeeSummaryId) {
        Intent intent = new Intent(context, NoteWritePreviewfoAct.class);
        intent.putExtra("housingWithSeeSummaryId", housingWithSeeSummaryId);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        setToolBar(this.toolBar, "预览笔记");
        housingSummaryId = this.getIntent().getStringExtra("housingWithSeeSummaryId");
        // The token stays empty when no user or token is stored.
        if (App.getAppComponent().dataHelper().getUserInfo() != null && !TextUtils.isEmpty(App.getAppComponent().dataHelper().getUserInfo().token)) {
            token = App.getAppComponent().dataHelper().getUserInfo().token;
        }

        loadDetail();
    }

    @Override
    public void injectDependencies() {}

    @Override
    public void onDestroy() {
        // Cancelling here stops onNext from reaching an activity that has been destroyed.
        if (this.compositeDisposable != null) {
            this.compositeDisposable.dispose();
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
    public int getLayoutId() {
        return R.layout.act_note_write_preview;
    }

    @Override
    public void rightOnClick(View v) {
        super.rightOnClick(v);
        // Starts NoteWriteInfoAct with no extras, so that screen reads null for houseId.
        startActivity(new Intent(activity, NoteWriteInfoAct.class));
    }
}
