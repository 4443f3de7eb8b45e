/*
 * Sends messages to Android Logcat through ten static methods, a plain and a tagged one for each
 * of the verbose, error, info, warn and debug levels. The plain form uses the fixed
 * LIBRARY_PACKAGE tag and an "A" prefix, and the tagged form uses the caller's tag and a "T"
 * prefix. Every method checks DEBUG first.
 */
package app.util2;

import android.util.Log;

/**
 * 日志工具类，DEBUG 为 false 时不输出任何日志。
 * Tag 用于标识日志消息的来源，便于在 Logcat 中筛选和定位日志。
 */

public class AppLog {

    /**
     * While this compile-time constant is false, no method writes to Logcat and the message
     * concatenation inside each branch never runs.
     */
    public static final boolean DEBUG = false;
    /**
     * Used only as the Logcat tag for the plain, untagged methods.
     */
    public static final String LIBRARY_PACKAGE = "com.luck.picture.lib";

    /** 把日志信息输出到 logcat */

    public static void logVerbose(String name) {
        if (DEBUG)
            Log.v(LIBRARY_PACKAGE, "AVerbose -> " + name);
    }

    public static void logVerboseTagged(String tagged, String name) {
        if (DEBUG)
            Log.v(tagged, "TVerbose -> " + name);
    }

    public static void logError(String name) {
        if (DEBUG)
            Log.e(LIBRARY_PACKAGE, "AError -> " + name);
    }

    public static void logErrorTagged(String tagged, String name) {
        if (DEBUG)
            Log.e(tagged, "TError -> " + name);
    }

    public static void logInfo(String name) {
        if (DEBUG)
            Log.i(LIBRARY_PACKAGE, "AInfo -> " + name);
    }

    public static void logInfoTagged(String tagged, String name) {
        if (DEBUG)
            Log.i(tagged, "TInfo -> " + name);
    }

    public static void logWarn(String name) {
        if (DEBUG)
            Log.w(LIBRARY_PACKAGE, "AWarn -> " + name);
    }

    public static void logWarnTagged(String tagged, String name) {
        if (DEBUG)
            Log.w(tagged, "TWarn -> " + name);
    }

    public static void logDebug(String name) {
        if (DEBUG)
            Log.d(LIBRARY_PACKAGE, "ADebug -> " + name);
    }

    public static void logDebugTagged(String tagged, String name) {
        if (DEBUG)
            Log.d(tagged, "TDebug -> " + name);
    }
}
