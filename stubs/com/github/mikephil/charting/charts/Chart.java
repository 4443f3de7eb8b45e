// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.charts.Chart): the base of the chart
// views. It holds the description and legend and draws them around the plot that the subclass draws.
// The stand-in charts are plain pictures: they do not react to touch and do not animate.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.util.List;

public abstract class Chart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final float[] extraOffsets = new float[4];
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat defaultFormat = new DecimalFormat("#.#");

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Extra room around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setTouchEnabled(boolean enabled) {
        // the stand-in chart does not react to touch
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        // the stand-in chart does not react to touch
    }

    /** Redraws at once (no animation). */
    public void animateY(int durationMillis) {
        invalidate();
    }

    /** Labels of the legend, one per data set (or slice), and their colours. */
    protected abstract void collectLegend(List<String> labels, List<Integer> colors);

    /** Draws the data inside this rectangle. */
    protected abstract void drawPlot(Canvas canvas, RectF area);

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** The value's text: the formatter's, or the value with at most one decimal. */
    protected String format(ValueFormatter formatter, float value) {
        return formatter != null ? formatter.getFormattedValue(value) : defaultFormat.format(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF area = new RectF(getPaddingLeft() + dp(extraOffsets[0]), getPaddingTop() + dp(extraOffsets[1]),
                getWidth() - getPaddingRight() - dp(extraOffsets[2]),
                getHeight() - getPaddingBottom() - dp(extraOffsets[3]));
        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dp(description.getTextSize()));
            paint.setColor(description.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), area.right - dp(description.getXOffset()),
                    area.bottom - dp(description.getYOffset()), paint);
        }
        if (legend.isEnabled()) {
            drawLegend(canvas, area);
        }
        if (area.width() > 0 && area.height() > 0) {
            drawPlot(canvas, area);
        }
    }

    /** Draws the legend in one row at the top or bottom and takes its height off the area. */
    private void drawLegend(Canvas canvas, RectF area) {
        List<String> labels = new java.util.ArrayList<>();
        List<Integer> colors = new java.util.ArrayList<>();
        collectLegend(labels, colors);
        if (labels.isEmpty()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float box = dp(8);
        float gap = dp(legend.getXEntrySpace());
        float width = 0;
        for (String label : labels) {
            width += box + dp(3) + paint.measureText(label == null ? "" : label) + gap;
        }
        float x;
        switch (legend.getHorizontalAlignment()) {
            case CENTER:
                x = area.centerX() - width / 2;
                break;
            default:
                x = area.left;
                break;
        }
        float rowHeight = Math.max(box, paint.getTextSize()) + dp(legend.getYOffset());
        boolean top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float baseline = top ? area.top + rowHeight - dp(legend.getYOffset()) : area.bottom - dp(legend.getYOffset());
        for (int i = 0; i < labels.size(); i++) {
            paint.setColor(colors.get(i));
            canvas.drawRect(x, baseline - box, x + box, baseline, paint);
            x += box + dp(3);
            paint.setColor(legend.getTextColor());
            String label = labels.get(i) == null ? "" : labels.get(i);
            canvas.drawText(label, x, baseline, paint);
            x += paint.measureText(label) + gap;
        }
        if (top) {
            area.top += rowHeight;
        } else {
            area.bottom -= rowHeight;
        }
    }
}
