/*
 * Highlights a link in a TextView while it is pressed. On ACTION_DOWN, the ClickableSpan under the
 * finger gets a BackgroundColorSpan across its whole range. On ACTION_UP or ACTION_CANCEL, that
 * span is removed, the highlight colour is reset and the selection is cleared. Every event is then
 * passed on to LinkMovementMethod, so clicks still reach the span.
 */
package app.core.sdk.util.span;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement that paints the background of the touched link while it is pressed.
 */
public class ColorLinkMovementMethod extends LinkMovementMethod {

    private final int normalBgColor;
    private final int pressedBgColor;
    /**
     * Holds the span added by the latest press, so that release removes exactly that span and
     * leaves other background spans in the text alone.
     */
    private BackgroundColorSpan pressedSpan;

    public ColorLinkMovementMethod(int normalBgColor, int pressedBgColor) {
        this.normalBgColor = normalBgColor;
        this.pressedBgColor = pressedBgColor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            ClickableSpan link = findLink(widget, buffer, event);
            if (link != null) {
                pressedSpan = new BackgroundColorSpan(pressedBgColor);
                buffer.setSpan(pressedSpan, buffer.getSpanStart(link), buffer.getSpanEnd(link),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (pressedSpan != null) {
                buffer.removeSpan(pressedSpan);
                pressedSpan = null;
            }
            widget.setHighlightColor(normalBgColor);
            Selection.removeSelection(buffer);
        }
        return super.onTouchEvent(widget, buffer, event);
    }

    private ClickableSpan findLink(TextView widget, Spannable buffer, MotionEvent event) {
        // Converts the touch into layout coordinates by removing padding and adding scroll. For
        // example, a touch at x 50 with 16 of left padding and no scroll gives x 34.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        if (widget.getLayout() == null) return null;
        int line = widget.getLayout().getLineForVertical(y);
        int offset = widget.getLayout().getOffsetForHorizontal(line, x);
        ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
        return links.length > 0 ? links[0] : null;
    }
}
