/*
 * Keeps a custom-layout toast with an optional progress bar visible until told to hide it. Each
 * public method checks state on the calling thread, then posts the real work to a main-looper
 * Handler. Calls from any thread therefore run on the main thread in the order posted. The private
 * *Now methods change the views and the showing flag. showIndeterminate and showProgress throw
 * until init has run. updateProgress, updateProgressValue and showMessage are dropped while
 * showing is false.
 */
package app.util2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zennevan.R;

/**
 * 进度Toast工具类（单例模式）
 * 显示带进度条的Toast提示，支持手动消失
 *
 * 使用方法：
 *      1. ProgressToast.getInstance().init(context) // 初始化
 *      2. ProgressToast.getInstance().showIndeterminate("加载中...")
 *      3. ProgressToast.getInstance().showProgress("正在下载", 100) // 带进度条时需指定最大值
 *      4. ProgressToast.getInstance().updateProgress(50, "正在上传...")
 *      5. ProgressToast.getInstance().updateProgressValue(30)// 仅更新进度值，不修改文字（可选）
 *      6. ProgressToast.getInstance().showMessage("操作完成")
 *      7. ProgressToast.getInstance().dismiss() // 手动消失
 *
 * 特性：
 *   - 单例模式，全局唯一实例
 *   - 支持两种显示模式：仅文字 / 带进度条（不确定/确定）
 *   - 显示中每5秒刷新一次，保持Toast可见
 */
public class ProgressToast {

    private Toast toast;                    // 系统Toast对象
    private ProgressBar progressBar;        // 进度条控件
    private TextView messageView;            // 文字提示控件
    /**
     * Written only by the main-thread *Now methods; the public update methods read it to decide
     * whether to post at all.
     */
    private boolean showing = false;         // 当前是否显示中
    /**
     * One handler carries every task, so removeCallbacksAndMessages(null) in release clears both
     * pending updates and the refresh loop.
     */
    private Handler handler = new Handler(Looper.getMainLooper()); // 主线程Handler
    private static ProgressToast instance;   // 单例实例

    /**
     * 私有构造方法，防止外部实例化
     */
    private ProgressToast() {
    }

    /**
     * 获取单例实例（线程安全）
     * @return ProgressToast实例
     */
    public static synchronized ProgressToast getInstance() {
        // The method lock makes lazy creation happen once, even when several threads make the
        // first call at the same time.
        if (instance == null) {
            instance = new ProgressToast();
        }
        return instance;
    }

    /**
     * 清理资源（避免内存泄漏）
     * 在Application销毁或不再使用时调用
     */
    public void release() {
        // 取消主线程队列中尚未执行的显示/更新任务
        handler.removeCallbacksAndMessages(null);
        // Posted after the queue was cleared, so this cancel is the only task left from before
        // release.
        dismiss();
        // Until init runs again on this object, showIndeterminate and showProgress throw
        // IllegalStateException.
        toast = null;
        // The next getInstance() builds a fresh instance that needs init again.
        instance = null;
    }

    /**
     * 隐藏Toast（在主线程执行）
     * 注意：总是投递到主线程，排在已投递的显示任务之后执行
     */
    public void dismiss() {
        // 先取出当前Toast，避免release()置空后主线程取消时为null
        Toast current = toast;
        // Posted even when nothing is showing. dismissNow clears showing, which makes any queued
        // refresh stop without re-showing.
        handler.post(() -> dismissNow(current));
    }

    /**
     * 显示消息文字（在主线程执行）
     * 注意：若未显示，直接返回
     * @param message 提示文字
     */
    public void showMessage(String message) {
        // The showing flag is read here on the caller's thread at post time, not when the task
        // runs.
        if (!showing) {
            return;
        }
        handler.post(() -> showMessageNow(message));
    }

    /**
     * 初始化Toast布局（只需调用一次）
     * @param context 上下文（建议使用Application Context避免内存泄漏）
     */
    public void init(Context context) {
        // A later init with a different context is ignored, and the first layout and context stay
        // in use.
        if (toast != null) {
            return; // 已初始化，避免重复创建
        }
        // Inflating with a null root means the layout's root layout parameters are not applied.
        View layout = LayoutInflater.from(context).inflate(R.layout.toast_progress, null);
        progressBar = layout.findViewById(R.id.progress_bar);
        messageView = layout.findViewById(R.id.toast_message);
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG); // 最长显示时长，后续会手动控制消失
        toast.setView(layout);
        // The offsets are in pixels, so the toast sits 100 px above the bottom, centered
        // horizontally.
        toast.setGravity(Gravity.CENTER | Gravity.BOTTOM, 0, 100);
    }

    /**
     * 显示无限旋转进度条（不确定模式）
     * @param message 提示文字
     */
    public void showIndeterminate(String message) {
        if (toast == null) {
            throw new IllegalStateException("Must call init() first");
        }
        // Posted so that view changes happen on the main thread whatever thread calls this.
        handler.post(() -> showIndeterminateNow(message));
    }

    /**
     * 显示确定进度条
     * @param message 提示文字
     * @param totalProgress 总进度值（最大值）
     */
    public void showProgress(String message, int totalProgress) {
        if (toast == null) {
            throw new IllegalStateException("Must call init() first");
        }
        handler.post(() -> showProgressNow(message, totalProgress));
    }

    /**
     * 更新进度值和文字（在主线程执行）
     * @param current 当前进度值
     * @param message 提示文字
     */
    public void updateProgress(int current, String message) {
        if (!showing) {
            return;
        }
        handler.post(() -> updateProgressNow(current, message));
    }

    /**
     * 仅更新进度值（保持原有文字不修改）
     * @param current 当前进度值
     */
    public void updateProgressValue(int current) {
        if (!showing) {
            return;
        }
        handler.post(() -> updateProgressValueNow(current));
    }

    // ----------------- 私有方法（主线程执行）-----------------

    /**
     * 立即隐藏Toast
     */
    private void dismissNow(Toast current) {
        // showing is cleared before the cancel so a pending refreshNow sees false and ends the
        // keep-alive chain.
        showing = false;
        if (current != null) {
            current.cancel();
        }
    }

    /**
     * 立即显示消息文字（隐藏进度条）
     */
    private void showMessageNow(String message) {
        messageView.setText(message);
        // Hides the bar but leaves showing and the refresh chain unchanged, so the message stays
        // up until dismiss.
        progressBar.setVisibility(View.GONE);
        toast.show();
    }

    /**
     * 立即显示旋转进度条
     */
    private void showIndeterminateNow(String message) {
        messageView.setText(message);
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
        // showing must be true before scheduleRefresh, which returns at once when it is false.
        showing = true;
        toast.show();
        scheduleRefresh();
    }

    /**
     * 立即显示进度条
     */
    private void showProgressNow(String message, int totalProgress) {
        messageView.setText(message);
        // The maximum is set before progress is reset. For example, totalProgress 100 followed by
        // updateProgress(50) fills half the bar.
        progressBar.setMax(totalProgress);
        progressBar.setProgress(0);
        progressBar.setIndeterminate(false);
        progressBar.setVisibility(View.VISIBLE);
        showing = true;
        toast.show();
        scheduleRefresh();
    }

    /**
     * 立即更新进度和文字
     */
    private void updateProgressNow(int current, String message) {
        // ProgressBar clamps progress to its range, so values above the maximum show a full bar.
        progressBar.setProgress(current);
        messageView.setText(message);
        toast.show();
    }

    /**
     * 立即更新进度值
     */
    private void updateProgressValueNow(int current) {
        progressBar.setProgress(current);
        toast.show();
    }

    /**
     * 刷新Toast显示（保活）
     */
    private void refreshNow() {
        // Each run re-shows and queues the next run only while showing, so the loop stops after
        // dismissNow.
        if (showing) {
            toast.show();
            scheduleRefresh();
        }
    }

    /**
     * 安排下一次保活触发（5秒后刷新）
     * 注意：系统Toast显示时长有限，长时间显示需要周期刷新
     */
    private void scheduleRefresh() {
        if (!showing) return;
        // 5秒后再次刷新（避免Toast自动消失）
        handler.postDelayed(() -> refreshNow(), 5000);
    }
}
