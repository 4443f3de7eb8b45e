/*
 * Builds MPAndroidChart data for a CombinedChart from parallel lists of labels and values, then
 * applies one shared axis setup. Both public methods place value i at x = i, so the i-th label
 * names the i-th bar or point. The bar-only variant and the bar-plus-line variant differ only in
 * whether a LineData is added. After that, show configures the axes, sets the data and redraws.
 */
package app.util2;

import android.graphics.Color;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the monthly statistics charts: bars for the values, labelled by month below.
 */
public class ChartBuilder {

    /**
     * Color.parseColor runs once at class load, and every chart uses the same two colors.
     */
    private static final int BAR_COLOR = Color.parseColor("#4A90E2");
    private static final int LINE_COLOR = Color.parseColor("#F5A623");

    /**
     * One bar per label with the matching value.
     *
     * @param barLabel  legend text of the bars
     * @param unit      unit of the values, shown in the chart's description
     * @param showValue whether each bar shows its value
     */
    public static void setupCombinedChart(CombinedChart chart, List<String> xLabels, List<Float> values,
                                          String barLabel, String unit, boolean showValue) {
        CombinedData data = new CombinedData();
        // Only bar data is set, so this chart draws no line.
        data.setData(createBarData(values, barLabel, showValue));
        show(chart, xLabels, data, unit);
    }

    /**
     * Bars for the first values and a line for the second ones, over the same labels.
     */
    public static void showCombinedChart(CombinedChart chart, List<String> xLabels, List<Float> barValues,
                                         List<Float> lineValues, String barLabel, String lineLabel,
                                         String unit, boolean showValue) {
        CombinedData data = new CombinedData();
        data.setData(createBarData(barValues, barLabel, showValue));
        List<Entry> entries = new ArrayList<>();
        // Line points use the same x = index scheme as the bars, so each point sits over its bar.
        // Points beyond the last label fall outside the axis range set in show.
        for (int i = 0; i < lineValues.size(); i++) {
            entries.add(new Entry(i, lineValues.get(i)));
        }
        LineDataSet lineSet = new LineDataSet(entries, lineLabel);
        lineSet.setColor(LINE_COLOR);
        lineSet.setCircleColor(LINE_COLOR);
        lineSet.setDrawValues(showValue);
        data.setData(new LineData(lineSet));
        show(chart, xLabels, data, unit);
    }

    private static BarData createBarData(List<Float> values, String label, boolean showValue) {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            // x is the list index, not a month number: values [3, 5] become bars at x 0 and 1.
            entries.add(new BarEntry(i, values.get(i)));
        }
        BarDataSet barSet = new BarDataSet(entries, label);
        barSet.setColor(BAR_COLOR);
        barSet.setDrawValues(showValue);
        BarData barData = new BarData(barSet);
        // Bar width is measured in x units, so 0.5 fills half of each one-unit slot.
        barData.setBarWidth(0.5f);
        return barData;
    }

    private static void show(CombinedChart chart, List<String> xLabels, CombinedData data, String unit) {
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps one label per whole x value, matching one entry per index.
        xAxis.setGranularity(1f);
        // Half a unit of padding on each side keeps the first and last bars fully inside the
        // chart. With 12 labels the axis spans -0.5 to 11.5.
        xAxis.setAxisMinimum(-0.5f);
        xAxis.setAxisMaximum(xLabels.size() - 0.5f);
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xLabels));
        chart.getAxisRight().setEnabled(false);
        // The left axis starts at zero so bar heights stay proportional to the values. The right
        // axis is turned off, so the scale is labelled only once.
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getDescription().setText(unit);
        chart.setData(data);
        // invalidate forces a redraw so the new data shows at once.
        chart.invalidate();
    }
}
