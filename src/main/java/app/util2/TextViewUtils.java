package app.util2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

/**
 * Null-safe setters for text views (and edit texts): a null or empty value shows as empty text.
 */
public class TextViewUtils {

    public static void setText(TextView textView, CharSequence text) {
        if (textView == null) return;
        textView.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    /**
     * Numbers and other values are shown with String.valueOf.
     */
    public static void setText(TextView textView, Object value) {
        setText(textView, value == null ? null : String.valueOf(value));
    }

    /**
     * An amount with two decimals; text that is not a number is shown as it is.
     */
    public static void setMoneyText(TextView textView, String amount) {
        try {
            setText(textView, String.format(Locale.CHINA, "%.2f", Double.parseDouble(amount)));
        } catch (NumberFormatException | NullPointerException e) {
            setText(textView, amount);
        }
    }

    /**
     * Shows the fallback text when the value is empty.
     */
    public static void setTextOrDefault(TextView textView, CharSequence text, String fallback) {
        setText(textView, TextUtils.isEmpty(text) ? fallback : text);
    }

    public static void setTextWithPostfix(TextView textView, CharSequence text, String fallback) {
        setTextOrDefault(textView, text, fallback);
    }

    /**
     * With showIfEmpty set, an empty value shows as "暂无" instead of empty text.
     */
    public static void setTextShowIfEmpty(TextView textView, CharSequence text, boolean showIfEmpty) {
        setText(textView, TextUtils.isEmpty(text) && showIfEmpty ? "暂无" : text);
    }

    /**
     * With hideIfEmpty set, the view is hidden while the value is empty.
     */
    public static void setTextWithUnit(TextView textView, CharSequence text, boolean hideIfEmpty) {
        setText(textView, text);
        if (textView != null && hideIfEmpty) {
            textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }
}
