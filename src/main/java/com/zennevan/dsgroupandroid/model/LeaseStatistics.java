/*
 * Holds lease statistics: a per-building list read from the key "Buliding" and a totals object
 * read from "Total", both mapped by Gson's @SerializedName. Areas are doubles, while the
 * percentages, averages and some counts arrive as text.
 */
package com.zennevan.dsgroupandroid.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LeaseStatistics {


    /**
     * Keep the key spelled "Buliding" as the data sends it; if the annotation value changes to
     * anything else, Gson finds no match and leaves this list null.
     */
    @SerializedName("Buliding")
    public List<BuildingStatistics> buildingStatisticsList;

    @SerializedName("Total")
    public TotalStatistics totalStatistics;

    public static class BuildingStatistics {
        /**
         * The three areas are numbers, but Percent arrives as text; nothing here derives it from
         * them.
         */
        public double OnHireArea;
        public double StayHireArea;
        public double TotalArea;
        /**
         * 计算
         */
        public String Percent;
        public int BuildingId;
        public String BuildingName;
        public int RentContractTotal;
        public String RentUnitPriceAvg;


    }


    public static class TotalStatistics {
        public double OnHireArea;
        public double StayHireArea;
        public double TotalArea;
        /**
         * The totals carry both the Percents text and an int BuildingTotal, plus paired Cpy and
         * Prg values kept as text.
         */
        public String Percents;
        public int BuildingTotal;
        public String RentContractTotalCpy;
        public String RentContractTotalPrg;
        public String RentUnitPriceAvgCpy;
        public String RentUnitPriceAvgPrg;
    }
}
