/*
 * Draws a grey ring and a blue arc over it, whose sweep matches the percentage held in progress,
 * with that percentage written in the centre. setDonut_progress parses and clamps the value, then
 * invalidates so that onDraw repaints. onMeasure asks for 100dp square unless the parent's spec
 * decides otherwise. onDraw fits the ring to the smaller padded dimension and centres it in the
 * padded area.
 */
package com.zennevan.dsgroupandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * A ring that fills clockwise from twelve o'clock in proportion to a percentage, with the
 * percentage written in the middle (for example "62.5%").
 */
public class DonutProgress extends View {
    private static final float MAX = 100f;
    private static final int FINISHED_COLOR = Color.rgb(58, 189, 229);
    private static final int UNFINISHED_COLOR = Color.rgb(227, 227, 227);

    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringBounds = new RectF();
    /**
     * Shared by both ring paints; onDraw subtracts it from the size so that the stroke, which
     * straddles the oval's edge, stays inside the view.
     */
    private final float strokeWidth;
    private final int defaultSize;

    private float progress;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        strokeWidth = 6 * density;
        // At density 3.0 the default size is 300 px.
        defaultSize = Math.round(100 * density);
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(strokeWidth);
        finishedPaint.setStrokeCap(Paint.Cap.ROUND);
        finishedPaint.setColor(FINISHED_COLOR);
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(strokeWidth);
        unfinishedPaint.setColor(UNFINISHED_COLOR);
        textPaint.setColor(FINISHED_COLOR);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Sets the progress from a number in text form, as a percentage. Values are clamped to 0..100;
     * text that is not a number leaves the progress unchanged.
     */
    public void setDonut_progress(String percent) {
        if (percent == null) {
            return;
        }
        float value;
        try {
            value = Float.parseFloat(percent.trim());
        } catch (NumberFormatException e) {
            return;
        }
        // parseFloat accepts "NaN", and the clamp below would not remove it, because Math.min and
        // Math.max pass NaN through.
        if (Float.isNaN(value)) {
            return;
        }
        progress = Math.max(0f, Math.min(MAX, value));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the default under UNSPECIFIED, takes the spec size under EXACTLY, and
        // takes the smaller of the two under AT_MOST.
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // Shrinking by one stroke width keeps the outer half of the stroke inside. For 200 px and
        // a 12 px stroke the radius is 94, and the outer edge reaches 100.
        float radius = (size - strokeWidth) / 2f;
        ringBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(ringBounds, unfinishedPaint);
        // -90 degrees is twelve o'clock, and a positive sweep goes clockwise. At 25% the sweep is
        // 90 degrees, ending at three o'clock.
        canvas.drawArc(ringBounds, -90f, progress / MAX * 360f, false, finishedPaint);
        String text = formatPercent(progress) + "%";
        // ascent is negative, so this offset lowers the baseline until the glyphs sit centred on
        // cy.
        float textY = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, cx, textY, textPaint);
    }

    /**
     * Whole numbers without decimals ("50"), others with at most one ("62.5").
     */
    private static String formatPercent(float value) {
        if (value == Math.floor(value)) {
            return String.valueOf((int) value);
        }
        // Locale.US keeps the decimal separator a dot on every device. The value rounds to one
        // decimal, so 33.33 shows as 33.3.
        return String.format(Locale.US, "%.1f", value);
    }
}
