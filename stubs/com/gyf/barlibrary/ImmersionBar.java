// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.ImmersionBar): status bar set-up for an Activity,
// set in a chain and applied by init(). The content is laid out under a see-through status bar
// (or one of statusBarColor); titleBar(view) makes room for it above that view; statusBarDarkFont
// asks for dark status bar icons; keyboardEnable resizes the window for the soft keyboard, whose
// opening and closing go to the OnKeyboardListener.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class ImmersionBar {

    /** Views already given room for the status bar (init() may run more than once). */
    private static final Set<View> PADDED_VIEWS = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    private final Activity activity;
    private int statusBarColor = Color.TRANSPARENT;
    private boolean darkFont;
    private View titleBar;
    private boolean keyboardEnable;
    private int keyboardMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    private OnKeyboardListener keyboardListener;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardWatcher;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Makes room for the status bar above this view (a toolbar at the top of the screen). */
    public static void setTitleBar(Activity activity, View view) {
        if (activity == null || view == null || !PADDED_VIEWS.add(view)) {
            return;
        }
        int statusBarHeight = statusBarHeight(activity);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null && params.height > 0) {
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        this.statusBarColor = ContextCompat.getColor(activity, statusBarColor);
        return this;
    }

    /** alpha: how much to darken the bar where dark icons are not possible (ignored here). */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        this.darkFont = isDarkFont;
        return this;
    }

    /** Status bar icon colour on Flyme OS only; nothing to do elsewhere. */
    public ImmersionBar flymeOSStatusBarFontColor(@ColorRes int flymeOSStatusBarFontColor) {
        return this;
    }

    public ImmersionBar titleBar(View view) {
        this.titleBar = view;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    /** keyboardMode: the window's soft input mode while the keyboard is enabled. */
    public ImmersionBar keyboardEnable(boolean enable, int keyboardMode) {
        this.keyboardEnable = enable;
        this.keyboardMode = keyboardMode;
        return this;
    }

    public ImmersionBar setOnKeyboardListener(OnKeyboardListener onKeyboardListener) {
        this.keyboardListener = onKeyboardListener;
        return this;
    }

    /** Applies the settings to the Activity's window. */
    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (titleBar != null) {
            setTitleBar(activity, titleBar);
        }
        if (keyboardEnable) {
            window.setSoftInputMode(keyboardMode);
            watchKeyboard(window.getDecorView());
        }
    }

    /** The keyboard is taken as open while it hides more than a quarter of the window. */
    private void watchKeyboard(final View decorView) {
        if (keyboardListener == null || keyboardWatcher != null) {
            return;
        }
        final boolean[] open = {false};
        keyboardWatcher = () -> {
            Rect visible = new Rect();
            decorView.getWindowVisibleDisplayFrame(visible);
            int hidden = decorView.getHeight() - visible.bottom;
            boolean nowOpen = hidden > decorView.getHeight() / 4;
            if (nowOpen != open[0]) {
                open[0] = nowOpen;
                keyboardListener.onKeyboardChange(nowOpen, nowOpen ? hidden : 0);
            }
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardWatcher);
    }
}
