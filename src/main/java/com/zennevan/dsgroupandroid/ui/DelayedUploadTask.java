/*
 * Deferred step of an upload: when run, it hands the callback's compressed file path and the token
 * to uploadPicture.
 */
package com.zennevan.dsgroupandroid.ui;

public class DelayedUploadTask implements Runnable {
    final UploadTokenCallback callback;
    final String token;

    public DelayedUploadTask(final UploadTokenCallback callback, final String token) {
        this.callback = callback;
        this.token = token;
    }

    @Override
    public void run() {
        callback.activity.uploadPicture(callback.compressPath, token);
    }
}
