// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.charts.PieChart): a pie (or ring) of
// slices with their values and labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends Chart {

    private PieData data;
    private boolean drawEntryLabels = true;
    private boolean drawHole = true;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }


    /** Whether each slice shows its entry's label. */
    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** Whether the middle is left empty (a ring). */
    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    @Override
    protected void collectLegend(List<String> labels, List<Integer> colors) {
        if (data == null) {
            return;
        }
        for (PieDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                labels.add(set.getEntries().get(i).getLabel());
                colors.add(set.getColor(i));
            }
        }
    }

    @Override
    protected void drawPlot(Canvas canvas, RectF area) {
        if (data == null || data.getDataSets().isEmpty()) {
            return;
        }
        PieDataSet set = data.getDataSets().get(0);
        float total = 0;
        for (PieEntry entry : set.getEntries()) {
            total += Math.abs(entry.getY());
        }
        if (total == 0) {
            return;
        }
        float radius = Math.min(area.width(), area.height()) / 2 - dp(4);
        RectF oval = new RectF(area.centerX() - radius, area.centerY() - radius,
                area.centerX() + radius, area.centerY() + radius);
        float angle = 270;
        paint.setTextAlign(Paint.Align.CENTER);
        List<PieEntry> entries = set.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = 360 * Math.abs(entry.getY()) / total;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            double middle = Math.toRadians(angle + sweep / 2);
            float textRadius = drawHole ? radius * 0.75f : radius * 0.6f;
            float x = area.centerX() + (float) (Math.cos(middle) * textRadius);
            float y = area.centerY() + (float) (Math.sin(middle) * textRadius);
            paint.setTextSize(dp(set.getValueTextSize()));
            // Entry labels below also use the value text colour here. MPAndroidChart draws them in
            // a separate entry-label colour, white unless set.
            paint.setColor(set.getValueTextColor());
            if (set.isDrawValuesEnabled()) {
                canvas.drawText(format(set.getValueFormatter(), entry.getY()), x, y, paint);
                y += paint.getTextSize();
            }
            if (drawEntryLabels && entry.getLabel() != null) {
                canvas.drawText(entry.getLabel(), x, y, paint);
            }
            angle += sweep;
        }
        // Only a plain white circle at half the radius is drawn. MPAndroidChart by default also
        // draws a translucent ring just outside the hole.
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(area.centerX(), area.centerY(), radius * 0.5f, paint);
        }
    }
}
