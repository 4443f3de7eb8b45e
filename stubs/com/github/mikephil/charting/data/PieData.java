// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting.data.PieData): the slices of a pie.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }
}
