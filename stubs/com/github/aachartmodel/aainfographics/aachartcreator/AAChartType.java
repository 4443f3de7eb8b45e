// Stand-in for AAChartCore (com.github.aachartmodel.aainfographics.aachartcreator.AAChartType):
// chart kinds (the app uses columns only).
package com.github.aachartmodel.aainfographics.aachartcreator;

public class AAChartType {

    public static final String Column = "column";
}
