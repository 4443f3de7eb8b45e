// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.charts.BarLineChartBase): a chart with
// an x axis and left and right y axes that draws bars and lines (upright, or lying for
// HorizontalBarChart), with grid lines, axis labels and value texts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays everything out again on every draw with no viewport, zoom or highlighting, whereas the
 * library keeps a viewport handler and value-to-pixel transformers that touch gestures can change.
 */
public abstract class BarLineChartBase extends Chart {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private int maxVisibleValueCount = 100;
    private float minOffset = 15f;
    private boolean drawGridBackground;
    private boolean drawValueAboveBar = true;

    // the current scale, set at the start of each drawing
    private RectF plot;
    private float xMin;
    private float xMax;
    private final float[] yMin = new float[2];
    private final float[] yMax = new float[2];

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Value texts are drawn only while the chart has at most this many entries. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** Least room around the plot, in dp. */
    public void setMinOffset(float minOffset) {
        this.minOffset = minOffset;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Value texts above the bar ends (true) or inside them. */
    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        // the stand-in chart does not react to touch
    }

    public void setScaleEnabled(boolean enabled) {
        // the stand-in chart does not react to touch
    }

    public void setPinchZoom(boolean enabled) {
        // the stand-in chart does not react to touch
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        // the stand-in chart does not react to touch
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        // the stand-in chart does not react to touch
    }

    /** The bars to draw, or null. */
    protected abstract BarData barData();

    /** The lines to draw, or null. */
    protected abstract LineData lineData();

    /** Whether the bars lie (x axis upright on the left). */
    protected boolean isHorizontal() {
        return false;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        for (DataSet<? extends Entry> set : dataSets()) {
            labels.add(set.getLabel());
            colors.add(set.getColor(0));
        }
    }

    private List<DataSet<? extends Entry>> dataSets() {
        List<DataSet<? extends Entry>> sets = new ArrayList<>();
        if (barData() != null) {
            sets.addAll(barData().getDataSets());
        }
        if (lineData() != null) {
            sets.addAll(lineData().getDataSets());
        }
        return sets;
    }

    @Override
    protected void drawPlot(Canvas canvas, RectF area) {
        List<DataSet<? extends Entry>> sets = dataSets();
        int entryCount = 0;
        for (DataSet<? extends Entry> set : sets) {
            entryCount += set.getEntries().size();
        }
        // With no entries at all, no axes or grid are drawn here, though the description and
        // legend from Chart still are.
        if (entryCount == 0) {
            return;
        }
        computeRanges(sets);

        float offset = dp(minOffset);
        plot = new RectF(area.left + offset, area.top + offset, area.right - offset, area.bottom - offset);
        paint.setTextSize(dp(axisLeft.getTextSize()));
        // Reserves the width of five zeros for y labels whatever they say, where the library
        // measures the longest label text to size the offset.
        float labelWidth = paint.measureText("00000");
        float labelHeight = paint.getTextSize() + dp(4);
        boolean horizontal = isHorizontal();
        if (horizontal) {
            if (xAxis.isEnabled()) {
                plot.left += labelWidth;
            }
            if (axisLeft.isEnabled()) {
                plot.bottom -= labelHeight;
            }
        } else {
            if (axisLeft.isEnabled()) {
                plot.left += labelWidth;
            }
            if (axisRight.isEnabled()) {
                plot.right -= labelWidth;
            }
            if (xAxis.isEnabled()) {
                plot.bottom -= labelHeight;
            }
        }
        if (plot.width() <= 0 || plot.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(plot, paint);
        }
        drawYAxis(canvas, axisLeft, 0);
        // A lying chart gets no right axis here, while the library's HorizontalBarChart draws the
        // left axis along the top and the right one along the bottom.
        if (!horizontal) {
            drawYAxis(canvas, axisRight, 1);
        }
        drawXAxis(canvas);
        // The library draws values only while the entry count is below this limit times the
        // current zoom, so a count equal to the limit would hide them there.
        boolean drawValues = entryCount <= maxVisibleValueCount;
        if (barData() != null) {
            drawBars(canvas, barData(), drawValues);
        }
        if (lineData() != null) {
            for (LineDataSet set : lineData().getDataSets()) {
                drawLine(canvas, set, drawValues);
            }
        }
    }

    private static int side(DataSet<? extends Entry> set) {
        return set.getAxisDependency() == YAxis.AxisDependency.RIGHT ? 1 : 0;
    }

    private void computeRanges(List<DataSet<? extends Entry>> sets) {
        float halfBar = barData() != null ? barData().getBarWidth() / 2 : 0;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        boolean[] used = new boolean[2];
        yMin[0] = yMin[1] = Float.MAX_VALUE;
        yMax[0] = yMax[1] = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : sets) {
            boolean bars = set instanceof BarDataSet;
            int side = side(set);
            for (Entry entry : set.getEntries()) {
                xMin = Math.min(xMin, entry.getX() - (bars ? halfBar : 0));
                xMax = Math.max(xMax, entry.getX() + (bars ? halfBar : 0));
                yMin[side] = Math.min(yMin[side], bars ? Math.min(0, entry.getY()) : entry.getY());
                yMax[side] = Math.max(yMax[side], bars ? Math.max(0, entry.getY()) : entry.getY());
                used[side] = true;
            }
        }
        if (xAxis.getAxisMinimum() != null) {
            xMin = xAxis.getAxisMinimum();
        }
        if (xAxis.getAxisMaximum() != null) {
            xMax = xAxis.getAxisMaximum();
        }
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        YAxis[] axes = {axisLeft, axisRight};
        for (int side = 0; side < 2; side++) {
            if (!used[side]) {
                // an axis without data of its own shows the other's range
                yMin[side] = used[1 - side] ? yMin[1 - side] : 0;
                yMax[side] = used[1 - side] ? yMax[1 - side] : 1;
            }
            float range = Math.abs(yMax[side] - yMin[side]);
            // A flat range takes the value's own size here, so all values at 5 are padded by
            // percentages of 5, whereas the library widens such a range by 1 each way before
            // padding.
            if (range == 0) {
                range = Math.abs(yMax[side]) > 0 ? Math.abs(yMax[side]) : 1;
            }
            float min = yMin[side] - range * axes[side].getSpaceBottom() / 100f;
            float max = yMax[side] + range * axes[side].getSpaceTop() / 100f;
            if (yMin[side] >= 0 && min < 0) {
                min = 0;
            }
            yMin[side] = axes[side].getAxisMinimum() != null ? axes[side].getAxisMinimum() : min;
            yMax[side] = axes[side].getAxisMaximum() != null ? axes[side].getAxisMaximum() : max;
            if (yMax[side] <= yMin[side]) {
                yMax[side] = yMin[side] + 1;
            }
        }
    }

    /** Pixel position of a data point measured on the given y axis. */
    private PointF toPixel(float x, float y, int side) {
        float fx = (x - xMin) / (xMax - xMin);
        float fy = (y - yMin[side]) / (yMax[side] - yMin[side]);
        if (isHorizontal()) {
            return new PointF(plot.left + fy * plot.width(), plot.bottom - fx * plot.height());
        }
        return new PointF(plot.left + fx * plot.width(), plot.bottom - fy * plot.height());
    }

    private void drawYAxis(Canvas canvas, YAxis axis, int side) {
        if (!axis.isEnabled()) {
            return;
        }
        int count = axis.getLabelCount();
        float step = niceStep((yMax[side] - yMin[side]) / (count - 1), axis);
        float first = axis.isForceLabelsEnabled() ? yMin[side] : (float) Math.ceil(yMin[side] / step) * step;
        if (axis.isForceLabelsEnabled()) {
            step = (yMax[side] - yMin[side]) / (count - 1);
        }
        paint.setTextSize(dp(axis.getTextSize()));
        for (float value = first; value <= yMax[side] + step / 1000; value += step) {
            PointF at = toPixel(xMin, value, side);
            drawGridAndLabel(canvas, axis, at, axis.getFormattedLabel(value), !isHorizontal(), side == 1);
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            if (isHorizontal()) {
                canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
            } else {
                float x = side == 0 ? plot.left : plot.right;
                canvas.drawLine(x, plot.top, x, plot.bottom, paint);
            }
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float step = niceStep((xMax - xMin) / xAxis.getLabelCount(), xAxis);
        paint.setTextSize(dp(xAxis.getTextSize()));
        for (float value = (float) Math.ceil(xMin / step) * step; value <= xMax + step / 1000; value += step) {
            PointF at = toPixel(value, yMin[0], 0);
            drawGridAndLabel(canvas, xAxis, at, xAxis.getFormattedLabel(value), isHorizontal(), false);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            if (isHorizontal()) {
                canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, paint);
            } else {
                canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, paint);
            }
        }
    }

    /**
     * A grid line through the point across the plot, and the label beside the plot: left of it (or
     * right, for the right axis) when the axis runs upright, below it otherwise.
     */
    private void drawGridAndLabel(Canvas canvas, AxisBase axis, PointF at, String label, boolean upright,
                                  boolean right) {
        paint.setStyle(Paint.Style.FILL);
        if (axis.isDrawGridLinesEnabled()) {
            paint.setColor(Color.LTGRAY);
            if (upright) {
                canvas.drawLine(plot.left, at.y, plot.right, at.y, paint);
            } else {
                canvas.drawLine(at.x, plot.top, at.x, plot.bottom, paint);
            }
        }
        paint.setColor(axis.getTextColor());
        if (upright) {
            paint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
            float x = right ? plot.right + dp(axis.getXOffset()) : plot.left - dp(axis.getXOffset());
            canvas.drawText(label, x, at.y + paint.getTextSize() / 3, paint);
        } else {
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(label, at.x, plot.bottom + paint.getTextSize() + dp(axis.getYOffset()) / 2, paint);
        }
    }

    /** A label step no finer than the axis granularity. */
    private static float niceStep(float rough, AxisBase axis) {
        if (rough <= 0 || Float.isNaN(rough) || Float.isInfinite(rough)) {
            rough = 1;
        }
        float magnitude = (float) Math.pow(10, Math.floor(Math.log10(rough)));
        float step = rough / magnitude > 5 ? 10 * magnitude : rough / magnitude > 2 ? 5 * magnitude
                : rough / magnitude > 1 ? 2 * magnitude : magnitude;
        return Math.max(step, axis.getGranularity());
    }

    private void drawBars(Canvas canvas, BarData data, boolean drawValues) {
        float half = data.getBarWidth() / 2;
        for (BarDataSet set : data.getDataSets()) {
            int side = side(set);
            List<BarEntry> entries = set.getEntries();
            for (int i = 0; i < entries.size(); i++) {
                BarEntry entry = entries.get(i);
                float[] stack = entry.getYVals() != null ? entry.getYVals() : new float[]{entry.getY()};
                float base = Math.max(yMin[side], 0);
                RectF bar = null;
                for (int k = 0; k < stack.length; k++) {
                    // a stacked bar takes the data set's colours in turn, a single bar its entry's
                    RectF segment = barRect(entry.getX(), half, base, base + stack[k], side);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getColor(entry.getYVals() != null ? k : i));
                    canvas.drawRect(segment, paint);
                    if (drawValues && set.isDrawValuesEnabled() && entry.getYVals() != null) {
                        drawValue(canvas, set, format(set.getValueFormatter(), stack[k]), segment.centerX(),
                                segment.centerY() + dp(set.getValueTextSize()) / 3, Paint.Align.CENTER);
                    }
                    base += stack[k];
                    bar = bar == null ? new RectF(segment) : union(bar, segment);
                }
                if (drawValues && set.isDrawValuesEnabled() && entry.getYVals() == null) {
                    String text = set.getValueFormatter() != null ? set.getValueFormatter().getBarLabel(entry)
                            : format(null, entry.getY());
                    float gap = dp(4) * (drawValueAboveBar ? 1 : -1);
                    if (isHorizontal()) {
                        drawValue(canvas, set, text, bar.right + gap, bar.centerY(), Paint.Align.LEFT);
                    } else {
                        drawValue(canvas, set, text, bar.centerX(), bar.top - gap, Paint.Align.CENTER);
                    }
                }
            }
        }
    }

    /** The bar from one y value to another, clipped to the plot. */
    private RectF barRect(float x, float half, float fromY, float toY, int side) {
        PointF a = toPixel(x - half, fromY, side);
        PointF b = toPixel(x + half, toY, side);
        RectF rect = new RectF(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y));
        rect.intersect(plot);
        return rect;
    }

    private static RectF union(RectF a, RectF b) {
        a.union(b);
        return a;
    }

    private void drawLine(Canvas canvas, LineDataSet set, boolean drawValues) {
        List<Entry> entries = set.getEntries();
        int side = side(set);
        Path path = new Path();
        PointF previous = null;
        for (Entry entry : entries) {
            PointF point = toPixel(entry.getX(), entry.getY(), side);
            if (previous == null) {
                path.moveTo(point.x, point.y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                // Both control points sit at the horizontal midpoint, while the library shapes the
                // curve from neighbouring points and the data set's cubic intensity.
                float middle = (previous.x + point.x) / 2;
                path.cubicTo(middle, previous.y, middle, point.y, point.x, point.y);
            } else {
                path.lineTo(point.x, point.y);
            }
            previous = point;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setColor(set.getColor(0));
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        // Circles are filled discs here, while the library by default punches a hole of another
        // colour into each one.
        for (Entry entry : entries) {
            PointF point = toPixel(entry.getX(), entry.getY(), side);
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(point.x, point.y, dp(set.getCircleRadius()), paint);
            if (drawValues && set.isDrawValuesEnabled()) {
                drawValue(canvas, set, format(set.getValueFormatter(), entry.getY()), point.x,
                        point.y - dp(set.getCircleRadius() + 3), Paint.Align.CENTER);
            }
        }
    }

    private void drawValue(Canvas canvas, DataSet<? extends Entry> set, String text, float x, float y, Paint.Align align) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(align);
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setColor(set.getValueTextColor());
        canvas.drawText(text == null ? "" : text, x, y, paint);
    }
}
