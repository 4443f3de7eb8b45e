/*
 * Converts dp and sp to pixels and back using the device-wide display metrics, and reads screen
 * size and status bar height from a Context's resources. The dp-to-pixel aliases all delegate to
 * dp2px, which rounds to the nearest pixel by adding 0.5 before truncating.
 */
package app.image;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Conversions between dp, sp and pixels, and screen sizes.
 */
public class DensityUtils {

    /**
     * Resources.getSystem() gives the system's metrics, not a particular Context's, so these
     * conversions ignore per-context configuration.
     */
    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // For positive input, adding 0.5f before the cast rounds to nearest: 10dp at density 2.625
        // gives 26.25, plus 0.5 is 26.75, cast to 26.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics()) + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dipToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPixels(float dp) {
        return dp2px(dp);
    }

    public static int toPx(float dp) {
        return dp2px(dp);
    }

    public static int px2dp(float px) {
        // 100px at density 3 gives 33.33, plus 0.5, cast to 33.
        return (int) (px / metrics().density + 0.5f);
    }

    public static int pxToDp(float px) {
        return px2dp(px);
    }

    public static int sp2px(float sp) {
        // SP conversion uses scaledDensity, so the user's font scale changes the result.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics()) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the dimen is not found, and then a 24dp fallback is used.
        return id > 0 ? resources.getDimensionPixelSize(id) : dp2px(24);
    }
}
