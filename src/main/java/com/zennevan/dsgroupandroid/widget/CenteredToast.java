/*
 * Shows a short text message in an inner borderless Dialog that is built in the constructor,
 * placed by window gravity and offsets, and later dismissed. Every show, hide and text update is
 * posted to a main-looper Handler, so calls from any thread run in order on the UI thread. The
 * isShowing field is the shared state: show sets it before posting and drops repeat calls, and
 * hide posts a dismiss only while it is true. setDuration or hideDelayed schedule the hide, and
 * destroy hides and then clears the inner dialog.
 */
package com.zennevan.dsgroupandroid.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zennevan.R;

public class CenteredToast extends Dialog {
    private Context context;
    private Dialog dialog;
    /**
     * Bound to the main looper so that window and view changes happen on the UI thread whatever
     * thread calls in.
     */
    private Handler handler;
    private TextView messageView;
    private View dialogView;

    /**
     * True from the moment a show is queued until a posted dismiss actually closes the inner
     * dialog.
     */
    private boolean isShowing = false;

    public CenteredToast(Context context) {
        super(context);
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        initDialog();
    }

    /**
     * With a density of 2.0, dpToPx(100) gives 200 pixels.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private void initDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        dialog = new Dialog(context, R.style.TransparentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        if (window != null) {
            // 设置窗口背景为透明
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            // 移除窗口阴影
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.0f;
            params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            window.setAttributes(params);

            // 设置触摸其他区域不关闭
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // 重要的Flags设置：
            // 1. FLAG_NOT_FOCUSABLE: 窗口不获取焦点，这样下层列表仍能响应滑动
            // 2. FLAG_NOT_TOUCH_MODAL: 只消费Toast区域的触摸事件，其他区域穿透
            // 3. FLAG_LAYOUT_IN_SCREEN / FLAG_LAYOUT_NO_LIMITS: 窗口按整个屏幕布局，不受边界限制
            params.flags =
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

            // 设置窗口位置
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The flags were assigned outright just above, replacing the earlier flag changes, and
            // this call applies them together with the centered, wrap-content size.
            window.setAttributes(params);
        }

        // 设置Dialog的触摸行为
        dialog.setCancelable(true);
        // These run after the false settings inside the window block, so the dialog ends up
        // cancelable by back and by touches outside.
        dialog.setCanceledOnTouchOutside(true);

        // 加载自定义布局
        dialogView = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
        dialog.setContentView(dialogView);

        // Every text setter in this class writes to this tv_msg view from custom_toast.
        messageView = dialogView.findViewById(R.id.tv_msg);
    }

    /**
     * hide captures the current dialog before the field is nulled here, so its posted dismiss
     * still reaches it, and any show queued later finds null and resets the flag.
     */
    public void destroy() {
        hide();
        this.dialog = null;
    }

    /**
     * Raw screen coordinates are compared with the on-screen bounds of dialogView, edges included:
     * for a view at left 100 and width 300, x of 400 passes through and 401 returns false.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 获取触摸点的坐标（相对于屏幕的绝对坐标）
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();

        // 检查触摸点是否在自定义视图内部
        if (dialogView != null) {
            int[] location = new int[2];
            dialogView.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int right = left + dialogView.getWidth();
            int bottom = top + dialogView.getHeight();

            // 如果触摸点不在自定义视图内部，不处理这个事件
            if (x < left || x > right || y < top || y > bottom) {
                return false;
            }
        }

        // 触摸点在自定义视图内部，正常传递
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void hide() {
        // The flag is cleared only inside the posted task, and only if the captured dialog is
        // still showing then.
        if(!isShowing){
            return;
        }
        // 先记下当前的dialog，避免destroy()在关闭前把它置空
        final Dialog current = dialog;
        handler.post(() -> {
            if (current != null && current.isShowing()) {
                current.dismiss();
                isShowing = false;
            }
        });
    }

    public void hideDelayed(long delayMillis) {
        // hide itself is posted, so the isShowing check happens when the delay ends, not at call
        // time.
        handler.postDelayed(this::hide, delayMillis);
    }

    @Override
    public boolean isShowing() {
        return isShowing;
    }

    public void setAnimation(int styleResId) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(styleResId);
        }
    }

    public void setBackgroundColor(int color) {
        // 设置Toast内部容器的背景颜色
        LinearLayout container = dialogView.findViewById(R.id.container);
        container.setBackgroundColor(color);
    }

    public void setDuration(final int duration) {
        // LENGTH_SHORT gives 2000 ms and any other value gives 3500 ms. This only schedules the
        // hide and does not show anything.
        hideDelayed(duration == Toast.LENGTH_SHORT ? 2000L : 3500L);
    }

    /**
     * show always writes gravity and offsets again, so these values last only until the next show.
     */
    public void setGravity(int gravity, int xOffset, int yOffset) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            params.x = xOffset;
            params.y = yOffset;
            window.setAttributes(params);
        }
    }

    public void setTextColor(int color) {
        messageView.setTextColor(color);
    }

    public void show(String message) {

        // Centered, then shifted 100 dp along y.
        show(message, Gravity.CENTER, 0, dpToPx(100));
    }

    public void show(String message, int gravity, int xOffset, int yOffset) {
        // A call made while showing is dropped, text included. The flag becomes true as soon as the
        // show is scheduled.
        if(isShowing){
            return;
        }
        isShowing = true;

        // Because the flag was set before posting, a second show queued in the same frame is
        // dropped rather than replacing the text.
        handler.post(() -> {
            if (dialog == null) {
                isShowing = false;
                return;
            }
            messageView.setText(message);
            // 设置窗口位置
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = gravity;
                params.x = xOffset;
                params.y = yOffset;
                window.setAttributes(params);
            }

            dialog.show();
            isShowing = true;
        });
    }

    public void showWithProgress(String message,boolean indeterminate) {
        // The indeterminate argument is unused, and the text is set even while already visible, so
        // unlike show this updates a showing message; the dialog is shown only when it is not yet
        // on screen.
        handler.post(() -> {
            messageView.setText(message);

            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
                isShowing = true;
            }
        });
    }

    public void showWithProgress2(String message,boolean indeterminate) {
        // Does the same as showWithProgress, and the indeterminate argument is unused here as
        // well.
        handler.post(() -> {
            messageView.setText(message);

            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
                isShowing = true;
            }
        });
    }
    public void showMessage(String message,boolean indeterminate) {
        // Uses the same update-then-show-if-hidden steps as showWithProgress.
        handler.post(() -> {
            messageView.setText(message);

            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
                isShowing = true;
            }
        });
    }

    // 更新提示文字
    public void updateProgress(int progress, String message) {
        // The progress value is unused, and a null message leaves the current text as it is.
        handler.post(() -> {

            if (message != null) {
                messageView.setText(message);
            }
        });
    }

}
