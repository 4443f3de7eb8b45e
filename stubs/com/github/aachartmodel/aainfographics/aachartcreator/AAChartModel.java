// Stand-in for AAChartCore (com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel): what
// an AAChartView draws, set in a chain.
package com.github.aachartmodel.aainfographics.aachartcreator;

/**
 * Keeps only the options AAChartView draws; the library's model also takes others, such as title,
 * subtitle and stacking, and has no setters for them here.
 */
public class AAChartModel {

    String[] categories = new String[0];
    String[] colorsTheme = {"#fe117c", "#ffc069", "#06caf4", "#7dffc0"};
    String yAxisTitle;
    boolean legendEnabled = true;
    boolean dataLabelsEnabled;
    AASeriesElement[] series = new AASeriesElement[0];

    /** The stand-in view draws columns (AAChartType.Column) whatever the type. */
    public AAChartModel chartType(String chartType) {
        return this;
    }

    public AAChartModel categories(String[] categories) {
        this.categories = categories != null ? categories : new String[0];
        return this;
    }

    /** Colours ("#rrggbb") of the series, in turn. */
    public AAChartModel colorsTheme(Object[] colorsTheme) {
        if (colorsTheme != null && colorsTheme.length > 0) {
            this.colorsTheme = new String[colorsTheme.length];
            for (int i = 0; i < colorsTheme.length; i++) {
                this.colorsTheme[i] = String.valueOf(colorsTheme[i]);
            }
        }
        return this;
    }

    public AAChartModel yAxisTitle(String yAxisTitle) {
        this.yAxisTitle = yAxisTitle;
        return this;
    }

    public AAChartModel legendEnabled(Boolean legendEnabled) {
        this.legendEnabled = Boolean.TRUE.equals(legendEnabled);
        return this;
    }

    /** Whether each column shows its value. */
    public AAChartModel dataLabelsEnabled(Boolean dataLabelsEnabled) {
        this.dataLabelsEnabled = Boolean.TRUE.equals(dataLabelsEnabled);
        return this;
    }

    public AAChartModel series(AASeriesElement[] series) {
        this.series = series != null ? series : new AASeriesElement[0];
        return this;
    }
}
