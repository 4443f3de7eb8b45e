/*
 * Shows short Material snackbars styled as centred, rounded, semi-transparent dark boxes. The
 * three CoordinatorLayout entry points create a snackbar, pass it to the shared private styler,
 * which rewrites its layout params, background and message text, and then show it. The Activity
 * entry point attaches to the content root and instead applies its own FrameLayout params and
 * background, with no text styling. In every path the styling is applied before show(), so the
 * first frame already uses the custom look.
 */
package com.zennevan.dsgroupandroid.widget;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zennevan.R;
import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtils {

    /**
     * 将dp转换为px
     */
    private static int dp2px(float dp) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel: 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28. It uses the system display metrics, not those of a
        // particular Activity.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 设置Snackbar居中样式
     */
    private static void setCenteredSnackbar(Snackbar snackbar) {
        View sbView = snackbar.getView();

        // The cast relies on the snackbar view carrying CoordinatorLayout params, which is why
        // only the CoordinatorLayout entry points route through this method.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) sbView.getLayoutParams();
        params.anchorGravity = Gravity.CENTER;
        params.gravity = Gravity.CENTER; // 核心：居中对齐
        // The margins are raw pixels, not dp, so the visible side gap shrinks on denser screens.
        params.setMargins(50, 0, 50, 0);
        sbView.setLayoutParams(params);

        // 圆角背景
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(30f);
        // ARGB colour with alpha 0xCC, so the dark grey box is partly see-through.
        background.setColor(0xCC333333);
        sbView.setBackground(background);

        // 文字样式
        TextView tvMessage = sbView.findViewById(R.id.snackbar_text);
        // Centring the text gravity only aligns text inside the TextView's own bounds; the box
        // position comes from the params above.
        tvMessage.setTextColor(Color.WHITE);
        tvMessage.setTextSize(14);
        tvMessage.setGravity(Gravity.CENTER);


    }

    /**
     * 在Activity的内容区域显示居中Snackbar
     */
    public static void showCenterSnackbar(Activity activity, String message) {
        Snackbar snackbar = Snackbar.make(
                activity.findViewById(android.R.id.content),
                message,
                Snackbar.LENGTH_SHORT
        );

        // 兼容FrameLayout的LayoutParams，实现居中
        View sbView = snackbar.getView();
        // Builds new params rather than editing the existing ones, so any margins or gravity the
        // snackbar view already had are discarded.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, // 宽度包裹内容
                FrameLayout.LayoutParams.WRAP_CONTENT  // 高度包裹内容
        );
        params.gravity = Gravity.CENTER; // 核心：居中对齐
        sbView.setLayoutParams(params);

        // 圆角背景 + 内边距
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(30f);
        background.setColor(0xCC333333);
        sbView.setBackground(background);
        // Padding is zeroed so the rounded background hugs the message view.
        sbView.setPadding(0, 0, 0, 0);


        snackbar.show();
    }

    /**
     * 在CoordinatorLayout中显示居中Snackbar
     */
    public static void showCentered(CoordinatorLayout coordinatorLayout, String message) {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_SHORT);
        setCenteredSnackbar(snackbar);
        snackbar.show();
    }

    /**
     * 在CoordinatorLayout中显示带操作按钮的居中Snackbar
     */
    public static void showCenteredWithAction(CoordinatorLayout coordinatorLayout, String message,
                                              String actionText, View.OnClickListener listener) {
        // Uses LENGTH_LONG instead of LENGTH_SHORT, which leaves more time to reach the action
        // button.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, message, Snackbar.LENGTH_LONG);
        snackbar.setAction(actionText, listener);
        setCenteredSnackbar(snackbar);
        snackbar.show();
    }

    /**
     * 在CoordinatorLayout中以自定义显示时长显示居中Snackbar
     * @param duration 显示时长（如Snackbar.LENGTH_SHORT、Snackbar.LENGTH_LONG、自定义ms）
     */
    public static void showCentered(CoordinatorLayout coordinatorLayout, String message, int duration) {
        // The duration goes straight to Snackbar.make, so either a LENGTH constant or a custom
        // millisecond value is accepted.
        Snackbar snackbar = Snackbar.make(coordinatorLayout, message, duration);
        setCenteredSnackbar(snackbar);
        snackbar.show();
    }
}
