/*
 * One page of withSee records, with paging values and four counts (all, week, month, today) kept
 * as Strings. Each item holds ids, the customer's name and sex, the withSee time, a contact phone,
 * who filled the record in and when, and the houses, each with a customer intention.
 */
package com.zennevan.dsgroupandroid.model;

import java.io.Serializable;
import java.util.List;

public class HousingWithSeeRecordList implements Serializable{

    /**
     * totalPage : 2
     * pageIndex : 0
     * totalRecord : 3
     * pageSize : 2
     * allCount : 4
     * weekCount : 4
     * monthCount : 4
     * todayCount : 0
     */

    public String totalPage;
    /**
     * The sample fits a round-up page count: 3 records at 2 per page give 2 pages, and pageIndex 0
     * is the first of them.
     */
    public String pageIndex;
    public String totalRecord;
    public String pageSize;
    public String allCount;
    public String weekCount;
    public String monthCount;
    public String todayCount;

    public List<ItemsBean> items;

    public static class ItemsBean implements Serializable {

        public String housingWithSeeSummaryId;
        public String customerName;
        public String customerSexName;
        public String withSeeTime;
        public String contactPhone;
        public String fillByName;
        public String fillTime;
        public String housingWithSeeId;
        /**
         * Each house carries a customerIntentionId with its name, next to the house name.
         */
        public List<HousesBean> houses;

        public static class HousesBean implements Serializable {
            public String customerIntentionId;
            public String customerIntentionName;
            public String houseName;
        }
    }
}
