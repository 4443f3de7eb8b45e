/*
 * Electricity warning data: a threshold in days, warning and recommendation text, and a list of
 * houses, each with its remaining available days as a string. @SerializedName("House") binds the
 * JSON key House to the list explicitly.
 */
package com.zennevan.dsgroupandroid.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HouseElectric {

    public int ThresholdDays;
    public String WarnTxt;
    public String RecommendTxt;
    @SerializedName("House")
    public List<HouseBean> House;

    public static class HouseBean {

        public int HouseId;
        public String Name;
        public String District;
        public String Address;
        public String City;
        public String AvailableDays;

    }
}
