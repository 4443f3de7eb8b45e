/*
 * Shows a short "check network" toast whenever any broadcast arrives while the network utility
 * reports no available network; the intent itself is never inspected.
 */
package com.zennevan.dsgroupandroid.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.image.NetworkUtils;
import app.image.ToastUtils;

public class NetWorkStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!NetworkUtils.isNetworkAvailable(context)) { //无网络
           ToastUtils.showShortToast("请检查网络");
        }
    }
}
