package app.util2;

import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.URLSpan;

/**
 * Text from the server that may carry HTML markup, and phone numbers as dial links.
 */
public class TextLinkUtil {

    /**
     * The text with its HTML markup applied (links, line breaks).
     */
    @SuppressWarnings("deprecation")
    public static CharSequence createLinkText(String text) {
        if (TextUtils.isEmpty(text)) return "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(text);
    }

    public static CharSequence parse(String text) {
        return createLinkText(text);
    }

    /**
     * The number as a link that opens the dialler.
     */
    public static CharSequence toPhoneLink(String phone) {
        if (TextUtils.isEmpty(phone)) return "";
        SpannableString link = new SpannableString(phone);
        link.setSpan(new URLSpan("tel:" + phone), 0, phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return link;
    }
}
