/*
 * Holds a measurement report: text fields for the site's physical traits, plus lists of vacant
 * rooms, measured area figures, measurers with their proportions, and two lists of paper Strings.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class ReportMeasure {

    public String Remark;
    public String WaterSupply;
    public String WhetherOfferCad;
    public String HouseSharp;
    public String Measurers;
    public String FloorHigh;
    public String CeilingType;
    public String AisleWidth;
    public String LightingInfo;
    public List<VacantListBean> VacantList;
    public List<MeasureAreaBean> MeasureArea;
    public List<MeasureMeasurersBean> MeasureMeasurers;
    public List<String> DesignPaper;
    public List<String> OriginalPaper;

    /**
     * Floor is an int but RoomNumber is a String, so room numbers keep any letters or leading
     * zeros.
     */
    public static class VacantListBean {

        public int Floor;
        public String RoomNumber;
    }

    /**
     * Each area, difference and percentage value is a String, so comparing measured and actual
     * area needs parsing, and nothing here derives the difference.
     */
    public static class MeasureAreaBean {

        public String RealityArea;
        public String PercentageAreaAisle;
        public String MeasureArea;
        public String AreaDifference;
        public String PercentageArea;
        public String PercentageAreaDifference;
    }

    public static class MeasureMeasurersBean {

        public String MeasureName;
        public String Proportion;
    }

}
