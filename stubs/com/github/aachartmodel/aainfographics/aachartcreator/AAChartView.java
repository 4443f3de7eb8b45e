// Stand-in for AAChartCore (com.github.aachartmodel.aainfographics.aachartcreator.AAChartView): the
// library draws its charts in a WebView with a JavaScript chart engine; this view draws the model
// plainly: a column per series side by side for each category, a value scale on the left, the
// category names below, the legend on top and the values over the columns when asked.
package com.github.aachartmodel.aainfographics.aachartcreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.text.DecimalFormat;

/**
 * Repaints from the stored model on every onDraw, with no entry animation and no touch tooltips,
 * both of which the library's chart engine provides, and a value scale of four equal steps instead
 * of the engine's rounded ticks.
 */
public class AAChartView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat format = new DecimalFormat("#.##");
    private AAChartModel model;

    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        this.model = chartModel;
        invalidate();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private static float valueOf(Object value) {
        return value instanceof Number ? ((Number) value).floatValue() : 0f;
    }

    private int colorOf(int series) {
        try {
            return Color.parseColor(model.colorsTheme[series % model.colorsTheme.length]);
        } catch (IllegalArgumentException e) {
            return Color.GRAY;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (model == null || model.series.length == 0) {
            return;
        }
        float text = dp(10);
        paint.setTextSize(text);
        float left = getPaddingLeft() + dp(40);
        float right = getWidth() - getPaddingRight() - dp(8);
        float top = getPaddingTop() + dp(8);
        float bottom = getHeight() - getPaddingBottom() - text - dp(8);

        if (model.legendEnabled) {
            float x = left;
            for (int s = 0; s < model.series.length; s++) {
                paint.setColor(colorOf(s));
                canvas.drawRect(x, top, x + text, top + text, paint);
                x += text + dp(4);
                paint.setColor(Color.DKGRAY);
                paint.setTextAlign(Paint.Align.LEFT);
                String name = model.series[s].name != null ? model.series[s].name : "";
                canvas.drawText(name, x, top + text, paint);
                x += paint.measureText(name) + dp(12);
            }
            top += text + dp(8);
        }
        if (model.yAxisTitle != null) {
            paint.setColor(Color.GRAY);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(model.yAxisTitle, getPaddingLeft(), top + text, paint);
            top += text + dp(8);
        }

        int categories = model.categories.length;
        for (AASeriesElement series : model.series) {
            categories = Math.max(categories, series.data.length);
        }
        float max = 0;
        for (AASeriesElement series : model.series) {
            for (Object value : series.data) {
                max = Math.max(max, valueOf(value));
            }
        }
        if (categories == 0 || bottom <= top || right <= left) {
            return;
        }
        // Unlike the engine's rounded axis, the scale tops out 10% above the largest value: for a
        // largest value of 50 it tops out at 55, so the five gridlines read 0, 13.75, 27.5, 41.25
        // and 55; with no value above zero it runs from 0 to 1.
        max = max <= 0 ? 1 : max * 1.1f;

        paint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= 4; i++) {
            float value = max * i / 4;
            float y = bottom - (bottom - top) * i / 4;
            paint.setColor(Color.rgb(0xE6, 0xE6, 0xE6));
            canvas.drawLine(left, y, right, y, paint);
            paint.setColor(Color.GRAY);
            canvas.drawText(format.format(value), left - dp(4), y + text / 3, paint);
        }

        float slot = (right - left) / categories;
        float column = slot * 0.8f / model.series.length;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int c = 0; c < categories; c++) {
            float slotLeft = left + c * slot + slot * 0.1f;
            for (int s = 0; s < model.series.length; s++) {
                Object[] data = model.series[s].data;
                if (c >= data.length || !(data[c] instanceof Number)) {
                    continue;
                }
                float value = valueOf(data[c]);
                float x = slotLeft + s * column;
                float y = bottom - (bottom - top) * value / max;
                paint.setColor(colorOf(s));
                canvas.drawRect(x, y, x + column, bottom, paint);
                if (model.dataLabelsEnabled) {
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(format.format(value), x + column / 2, y - dp(2), paint);
                }
            }
            if (c < model.categories.length) {
                paint.setColor(Color.GRAY);
                canvas.drawText(model.categories[c], left + c * slot + slot / 2, bottom + text + dp(4), paint);
            }
        }
    }
}
