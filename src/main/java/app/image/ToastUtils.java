package app.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import com.zennevan.dsgroupandroid.App;

/**
 * Toast工具类
 * <p>提供统一的Toast显示功能。
 */
public class ToastUtils {

    /** Toast实例 */
    private static Toast toast;

    /** 备用Toast实例 */
    private static Toast spareToast;

    /**
     * 创建Toast实例
     * <p>根据当前状态创建或更新Toast实例，并设置显示位置和持续时间。
     * 复用同一个Toast实例。
     *
     * @param text     显示的文本内容
     * @param duration 显示持续时间
     * @return 配置好的Toast实例
     */
    @SuppressLint("ShowToast")
    private static Toast makeToast(CharSequence text, int duration) {
        // A single Toast is reused, so rapid calls update its text and duration instead of queuing
        // several toasts. It is built from the App instance, so no Activity is held.
        if (toast == null) {
            toast = Toast.makeText(App.getInstance(), text, duration);
            toast.setGravity(android.view.Gravity.CENTER, 0, 0);
        } else {
            // Gravity is reapplied on every call, so changes made elsewhere to the shared toast do
            // not persist.
            toast.setGravity(android.view.Gravity.CENTER, 0, 0);
            toast.setText(text);
            toast.setDuration(duration);
        }
        return toast;
    }

    /**
     * 显示资源字符串Toast
     *
     * @param context  上下文
     * @param resId    字符串资源ID
     * @param duration 显示持续时间
     */
    public static void showToastRes(Context context, final int resId, int duration) {
        // context is used only to resolve resId; the toast itself still uses the App instance.
        makeToast(context.getResources().getText(resId), duration).show();
    }

    /**
     * 显示Toast
     *
     * @param text     显示的文本内容
     * @param duration 显示持续时间
     */
    public static void showToast(CharSequence text, int duration) {
        makeToast(text, duration).show();
    }

    /**
     * 显示长时间资源字符串Toast
     *
     * @param resId 字符串资源ID
     */
    public static void showLongToastRes(final int resId) {
        makeToast(App.getInstance().getResources().getText(resId), Toast.LENGTH_LONG).show();
    }

    /**
     * 显示长时间Toast
     *
     * @param text 显示的文本内容
     */
    public static void showLongToast(CharSequence text) {
        makeToast(text, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示短时间资源字符串Toast
     *
     * @param resId 字符串资源ID
     */
    public static void showShortToastRes(final int resId) {
        makeToast(App.getInstance().getResources().getText(resId), Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示短时间Toast
     *
     * @param text 显示的文本内容
     */
    public static void showShortToast(CharSequence text) {
        makeToast(text, Toast.LENGTH_SHORT).show();
    }
}
