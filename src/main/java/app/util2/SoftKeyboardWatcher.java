package app.util2;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports when the soft keyboard opens or closes, judged from how much of the window it covers.
 */
public class SoftKeyboardWatcher {

    public interface OnKeyboardChangeListener {
        void onKeyboardChanged(boolean isShowing, int keyboardHeight);
    }

    public static void watchKeyboard(Activity activity, final OnKeyboardChangeListener listener) {
        final View root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean wasShowing;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                root.getWindowVisibleDisplayFrame(visible);
                int screenHeight = root.getRootView().getHeight();
                int keyboardHeight = screenHeight - visible.bottom;
                // More than a quarter of the screen covered counts as an open keyboard.
                boolean showing = keyboardHeight > screenHeight / 4;
                if (showing != wasShowing) {
                    wasShowing = showing;
                    listener.onKeyboardChanged(showing, showing ? keyboardHeight : 0);
                }
            }
        });
    }
}
