// Stand-in for AAChartCore (com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement):
// one named series of values, one per category.
package com.github.aachartmodel.aainfographics.aachartcreator;

public class AASeriesElement {

    String name;
    Object[] data = new Object[0];

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    /** Numbers (or null for a gap). */
    public AASeriesElement data(Object[] data) {
        this.data = data != null ? data : new Object[0];
        return this;
    }
}
