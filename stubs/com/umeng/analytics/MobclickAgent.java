// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): usage statistics sent to Umeng.
// The service cannot be had here: nothing is recorded or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
