/*
 * Booked periods for a day. Gson maps the JSON key Data onto schedules, each holding StartTime and
 * EndTime as strings, alongside the ServerDate string.
 */
package com.zennevan.dsgroupandroid.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoWorkSchedule {
    /**
     * {"Data":[{"StartTime":"09:00:00.000Z","EndTime":"12:00:00.000Z"}],"ServerDate":"2017-04-08T16:26:49.227Z"}*/
    public String ServerDate;
    @SerializedName("Data")
    public List<Schedule> schedules;
    public static class Schedule{
        public String StartTime;
        public String EndTime;
    }
}
