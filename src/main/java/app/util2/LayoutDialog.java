/*
 * Builds a dialog from a layout and a theme, then sets its window to a fixed width and height.
 */
package app.util2;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog showing the given layout at the given size (pixels).
 */
public class LayoutDialog extends Dialog {

    public LayoutDialog(Context context, int width, int height, int layoutRes, int themeRes) {
        super(context, themeRes);
        setContentView(layoutRes);
        Window window = getWindow();
        // Without a window the dialog keeps the size its theme gives.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            window.setAttributes(params);
        }
    }
}
