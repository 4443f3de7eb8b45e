/*
 * Adds a page of OrderDetail entries to the fields inherited from BasePage; Gson reads the list
 * from the JSON key Data.
 */
package com.zennevan.dsgroupandroid.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Order extends BasePage{
    @SerializedName("Data")
    public List<OrderDetail> orderDetails;
    /**
     * One meeting-room order, with its place, date and time range, unit price, duration and total
     * as doubles, payment and status fields, and a flag for whether it can still be cancelled.
     */
    public static class OrderDetail{
        public int OrderId;
        public String OrderNo;
        public String OpenTime;
        public String BusinessName;
        public String DistrictName;
        public String Address;
        public String RoomTypeName;
        public int Floor;
        public String RoomNumber;
        public String MeetingroomName;
        public String Picture;
        public String OrderDate;
        public String UseTimeIntervalBegin;
        public String UseTimeIntervalEnd;
        public String DayOfWeek;
        public String Area;
        public double UnitPrice;
        public double TotalDuration;
        public double TotalPrice;
        public int PayType;
        public String PayTypeDisplay;
        public String OrderStatus;
        public String OrderStatusDisplay;
        public int OrderStatusId;
        public int ProposalNumber;
        public boolean IsOrderCanCancel;
        public int MettingRoomId;
        public String EndTime;
        /**
         * Gson reads the facility list from the key LatyoutList, spelled exactly as written here,
         * and reuses CoWorking.CoWorkDetail.Facility for its items.
         */
        @SerializedName("LatyoutList")
        public List<CoWorking.CoWorkDetail.Facility> facilities;
    }
}
