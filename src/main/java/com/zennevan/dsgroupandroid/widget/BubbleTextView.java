package com.zennevan.dsgroupandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text shown inside a speech bubble: a rounded box with a small arrow on its left edge pointing
 * back at what the text belongs to. The bubble is drawn only when the layout sets no background.
 */
public class BubbleTextView extends AppCompatTextView {
    private static final int BUBBLE_COLOR = Color.rgb(242, 242, 242);

    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path bubblePath = new Path();
    private final RectF box = new RectF();
    private final float arrowWidth;
    private final float cornerRadius;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arrowWidth = 6 * density;
        cornerRadius = 4 * density;
        bubblePaint.setColor(BUBBLE_COLOR);
        bubblePaint.setStyle(Paint.Style.FILL);
        // Room for the arrow on the left and some air around the text.
        int pad = Math.round(6 * density);
        setPadding(getPaddingLeft() + Math.round(arrowWidth) + pad, getPaddingTop() + pad / 2,
                getPaddingRight() + pad, getPaddingBottom() + pad / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getBackground() == null && getWidth() > arrowWidth) {
            float midY = getHeight() / 2f;
            box.set(arrowWidth, 0, getWidth(), getHeight());
            bubblePath.reset();
            bubblePath.addRoundRect(box, cornerRadius, cornerRadius, Path.Direction.CW);
            bubblePath.moveTo(arrowWidth, midY - arrowWidth);
            bubblePath.lineTo(0, midY);
            bubblePath.lineTo(arrowWidth, midY + arrowWidth);
            bubblePath.close();
            canvas.drawPath(bubblePath, bubblePaint);
        }
        super.onDraw(canvas);
    }
}
