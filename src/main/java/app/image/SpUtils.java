/*
 * Reads and writes single values in the app's default SharedPreferences, which are created lazily
 * on first use and kept in a static field. The Context parameters only trigger that setup, because
 * the store always comes from App.getInstance(). Getters return false, 0 or an empty string for
 * missing keys, and setters commit each change synchronously.
 */
package app.image;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zennevan.dsgroupandroid.App;

public class SpUtils {
    /**
     * Shared by every getter and setter; it is null until the first call reaches
     * initSharedPreferences.
     */
    private static SharedPreferences sharedPreferences;

    public static Boolean getBoolean(Context context, String key) {
        if (sharedPreferences == null) {
            initSharedPreferences(context);
        }
        // The false default is returned boxed as a Boolean.
        return sharedPreferences.getBoolean(key, false);
    }

    public static Float getFloat(Context context, String key) {
        if (sharedPreferences == null) {
            initSharedPreferences(context);
        }
        // The int literal 0 is widened to 0f as the default.
        return sharedPreferences.getFloat(key, 0);
    }

    public static int getInt(Context context, String key) {
        if (sharedPreferences == null) {
            initSharedPreferences(context);
        }
        return sharedPreferences.getInt(key, 0);
    }

    public static String getString(Context context, String key) {
        if (sharedPreferences == null) {
            initSharedPreferences(context);
        }
        // A missing key gives an empty string.
        return sharedPreferences.getString(key, "");
    }

    public static long getLong(Context context, String key) {
        if (sharedPreferences == null) {
            initSharedPreferences(context);
        }
        return sharedPreferences.getLong(key, 0);
    }

    /**
     * Ignores its context argument and uses the application instance, so the static field holds no
     * Activity context.
     */
    private static void initSharedPreferences(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
        }

    }


    public static void putBoolean(Context context, String key, boolean value) {
        if (sharedPreferences == null) {
            initSharedPreferences(context);
        }
        // commit() writes to disk on the calling thread, and its boolean result is discarded.
        sharedPreferences.edit().putBoolean(key, value).commit();
    }


    public static void putFloat(Context context, String key, float value) {
        if (sharedPreferences == null) {
            initSharedPreferences(context);
        }
        sharedPreferences.edit().putFloat(key, value).commit();
    }

    public static void putInt(Context context, String key, int value) {
        if (sharedPreferences == null) {
            initSharedPreferences(context);
        }
        sharedPreferences.edit().putInt(key, value).commit();
    }

    public static void putString(Context context, String key, String value) {
        if (sharedPreferences == null) {
            initSharedPreferences(context);
        }
        sharedPreferences.edit().putString(key, value).commit();
    }

    public static void putLong(Context context, String key, long value) {
        if (sharedPreferences == null) {
            initSharedPreferences(context);
        }
        sharedPreferences.edit().putLong(key, value).commit();
    }

}
