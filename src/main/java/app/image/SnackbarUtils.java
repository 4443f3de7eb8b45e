package app.image;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtils {
    public static void showLongSnackbar(View view, String msg) {
        // 0 is Snackbar.LENGTH_LONG.
        Snackbar.make(view, msg, 0).show();
    }

    public static void showShortSnackbar(View view, String msg) {
        // -1 is Snackbar.LENGTH_SHORT.
        Snackbar.make(view, msg, -1).show();
    }
}
