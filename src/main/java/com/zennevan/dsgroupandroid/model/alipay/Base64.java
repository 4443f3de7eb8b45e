/*
 * Static helpers that turn bytes into Base64 text and back, each delegating to the platform codec.
 */
package com.zennevan.dsgroupandroid.model.alipay;

/**
 * Base64 for SignUtils, over android.util.Base64 without line breaks.
 */
public final class Base64 {

    private Base64() {
    }

    public static byte[] decode(String str) {
        return android.util.Base64.decode(str, android.util.Base64.DEFAULT);
    }

    public static String encode(byte[] data) {
        // NO_WRAP keeps the result on one line with no trailing newline.
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }
}
