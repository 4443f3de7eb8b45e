/*
 * Shows a small bottom-anchored toast-like window with a message, an optional progress bar and a
 * finish image, held in a separate inner Dialog that this Dialog subclass owns and drives. Show,
 * progress and hide requests are posted to a main-looper Handler, so they run on the main thread
 * in the order posted. setPosition, setAnimations, setBackground and setTextColor instead act at
 * once on the caller's thread. The volatile showing flag, changed only inside posted runnables, is
 * what isShowing reports and what showAt and hide consult to skip redundant work.
 */
package app.util2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zennevan.R;

public class LoadingToast extends Dialog {
    private Context context;
    private Handler handler;
    /**
     * The window every show method here actually displays; the outer Dialog's own window is not
     * shown by them.
     */
    private Dialog dialog;
    private ImageView finishImage;
    private View contentView;
    private TextView messageView;
    private ProgressBar progressBar;
    /**
     * Set only inside posted runnables, so it tracks what has already run on the main thread, not
     * what is queued. showAt() reads it on the caller's thread.
     */
    private volatile boolean showing = false;

    public LoadingToast(Context context) {
        super(context);
        this.context = context;
        // Tied to the main looper so posted UI work runs on the main thread whichever thread built
        // this object.
        this.handler = new Handler(Looper.getMainLooper());
        this.initDialog();
    }

    /**
     * Scales by screen density and rounds to the nearest pixel; at density 1.5, 5 dp gives 7.5,
     * which rounds to 8.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * this.context.getResources().getDisplayMetrics().density);
    }

    private void initDialog() {
        this.dialog = new Dialog(this.context);
        this.dialog.requestWindowFeature(1);
        Window dialogWindow = this.dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // The same attributes object is edited further below and applied again at the end of
            // this block.
            WindowManager.LayoutParams windowParams = dialogWindow.getAttributes();
            windowParams.dimAmount = 0.0F;
            windowParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            dialogWindow.setAttributes(windowParams);
            this.dialog.setCanceledOnTouchOutside(false);
            this.dialog.setCancelable(false);
            windowParams.flags = 808;
            // Same placement and 100 dp offset that show() passes.
            windowParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            windowParams.y = this.dpToPx(100);
            windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(windowParams);
        }

        // These run after the window block, so the dialog ends up cancelable by back press and
        // outside touch despite the false values set above.
        this.dialog.setCancelable(true);
        this.dialog.setCanceledOnTouchOutside(true);
        this.contentView = LayoutInflater.from(this.context).inflate(R.layout.toast_progress, null);
        this.dialog.setContentView(this.contentView);
        this.messageView = this.contentView.findViewById(R.id.toast_message);
        this.progressBar = this.contentView.findViewById(R.id.progress_bar);
        this.finishImage = this.contentView.findViewById(R.id.finish_img);
        // Only showFinishedMessage makes this visible and only showMessageOnly hides it again; the
        // other show helpers leave it as it is.
        this.finishImage.setVisibility(View.GONE);
    }

    private void dismissDialog() {
        // The flag is cleared only when the inner dialog was really up, so dismissing an unshown
        // dialog leaves it untouched.
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
            this.showing = false;
        }

    }

    private void showAtPosition(String message, int gravity, int x, int y) {
        this.messageView.setText(message);
        this.progressBar.setVisibility(View.GONE);
        Window window = this.dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            params.x = x;
            params.y = y;
            window.setAttributes(params);
        }

        // Unlike the other show helpers this calls show() without an isShowing check, so the new
        // gravity and offset apply to a window already on screen.
        this.dialog.show();
        this.showing = true;
    }

    private void showIndeterminate(String message, boolean indeterminate) {
        this.messageView.setText(message);
        this.progressBar.setVisibility(View.VISIBLE);
        this.progressBar.setIndeterminate(indeterminate);
        // Only the first call brings the window up; later calls just update the text and the bar
        // mode.
        if (this.dialog != null && !this.dialog.isShowing()) {
            this.dialog.show();
            this.showing = true;
        }

    }

    private void showFinishedMessage(String message) {
        this.messageView.setText(message);
        this.progressBar.setVisibility(View.GONE);
        this.finishImage.setVisibility(View.VISIBLE);
        if (this.dialog != null && !this.dialog.isShowing()) {
            this.dialog.show();
            this.showing = true;
        }

    }

    private void showMessageOnly(String message) {
        this.messageView.setText(message);
        this.progressBar.setVisibility(View.GONE);
        this.finishImage.setVisibility(View.GONE);
        if (this.dialog != null && !this.dialog.isShowing()) {
            this.dialog.show();
            this.showing = true;
        }

    }

    private void updateProgress(String message, int progress) {
        if (message != null) {
            this.messageView.setText(message);
        }

        // Progress applies only while the bar is visible, as after showLoading, and switches it to
        // determinate; a null message keeps the current text.
        if (this.progressBar.getVisibility() == View.VISIBLE) {
            this.progressBar.setIndeterminate(false);
            this.progressBar.setProgress(progress);
        }

    }

    public void setProgress(int progress, String message) {
        this.handler.post(() -> {
            this.updateProgress(message, progress);
        });
    }

    public void release() {
        this.hide();
        // cleared after the queued dismiss has run
        this.handler.post(() -> this.dialog = null);
    }

    public void hideDelayed(long millis) {
        // hide posts once more, so its showing check runs only after the delay and behind whatever
        // is queued by then.
        this.handler.postDelayed(this::hide, millis);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int)ev.getRawX();
        int y = (int)ev.getRawY();
        if (this.contentView != null) {
            int[] location = new int[2];
            this.contentView.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int right = left + this.contentView.getWidth();
            int bottom = top + this.contentView.getHeight();
            // Edges count as inside: with left 100 and width 200, x = 300 is dispatched and x =
            // 301 returns false unconsumed.
            if (x < left || x > right || y < top || y > bottom) {
                return false;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void hide() {
        // Checked on the main thread, after any show queued before this call has run.
        this.handler.post(() -> {
            if (!this.showing) {
                return;
            }

            this.dismissDialog();
        });
    }

    @Override
    public boolean isShowing() {
        // Turns true only once a posted show has run, not when show is called.
        return this.showing;
    }

    public void setAnimations(int style) {
        // Runs on the caller's thread and needs the inner dialog, so it must come before release's
        // queued clearing.
        Window window = this.dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(style);
        }

    }

    public void setBackground(int color) {
        LinearLayout container = this.contentView.findViewById(R.id.container);
        container.setBackgroundColor(color);
    }

    public void showForDuration(int duration) {
        // Shows nothing itself; it only schedules hide after 2000 ms when duration is 0 and 3500
        // ms for any other value.
        this.hideDelayed((duration == 0 ? 2000 : 3500));
    }

    public void setPosition(int gravity, int x, int y) {
        // Lasts until the next show or showAt, whose showAtPosition overwrites gravity and
        // offsets; showLoading, showFinished and showMessage keep it.
        Window window = this.dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            params.x = x;
            params.y = y;
            window.setAttributes(params);
        }

    }

    public void setTextColor(int color) {
        this.messageView.setTextColor(color);
    }

    public void show(String message) {
        this.showAt(message, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, this.dpToPx(100));
    }

    public void showAt(String message, int gravity, int x, int y) {
        // Read on the caller's thread, so two calls made before the first posted show runs both
        // pass and both post.
        if (this.showing) {
            return;
        }

        this.handler.post(() -> {
            this.showAtPosition(message, gravity, x, y);
        });
    }

    public void showLoading(String message, boolean indeterminate) {
        this.handler.post(() -> {
            this.showIndeterminate(message, indeterminate);
        });
    }

    public void showFinished(String message, boolean cancelable) {
        this.handler.post(() -> {
            this.showFinishedMessage(message);
        });
    }
    public void showMessage(String message, boolean cancelable) {
        this.handler.post(() -> {
            this.showMessageOnly(message);
        });
    }
}
