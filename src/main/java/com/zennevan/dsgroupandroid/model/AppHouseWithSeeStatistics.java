package com.zennevan.dsgroupandroid.model;

import java.util.List;

/**
 * Monthly visit counts for the trend chart.
 */
public class AppHouseWithSeeStatistics {
    public List<ItemsBean> items;

    /**
     * One month: the month number and the count, both as text.
     */
    public static class ItemsBean {
        public String count;
        public String time;
    }
}
