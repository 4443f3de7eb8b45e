/*
 * Observer for the upload-token request: it keeps the target activity and the compressed file
 * path, and on receiving a token schedules a DelayedUploadTask that starts the upload.
 */
package com.zennevan.dsgroupandroid.ui;

import android.os.Handler;

import app.base.BaseView;
import app.observer.BaseObserver;

import io.reactivex.annotations.NonNull;

public class UploadTokenCallback extends BaseObserver<String> {
    final BusinessCardDetailAct activity;
    final String compressPath;

    public UploadTokenCallback(final BusinessCardDetailAct activity, BaseView baseView, boolean showToast, final String compressPath) {
        super(baseView, showToast);
        this.activity = activity;
        this.compressPath = compressPath;
    }

    @Override
    public void onNext(@NonNull String qiNiuToken) {
        // Handler() binds to the current thread's looper, and uploadPicture runs there 100 ms
        // later.
        new Handler().postDelayed(new DelayedUploadTask(this, qiNiuToken), 100);
    }
}
