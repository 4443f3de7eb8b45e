/*
 * Describes one house report: building and location, area and floor, rent and property prices,
 * lease terms, agent contact, review status and remaining time. It also lists the report's picture
 * paths, its feedback history and the actions available on it. Most values arrive as preformatted
 * display text with units already attached, so they are shown as they are rather than computed on.
 * The nested FeedBack and ActionDataBean types are the element types of those two lists.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class HouseReport {

    /**
     * Id : 1
     * ReportName : 测试
     * BuildingName : 测试楼栋
     * FloorNo : 5
     * Area : 1234平米
     * DistrictName : 南山
     * Pic : /upload/housing/house/1812/bbe8a5c2-35da-49c7-b551-41bfdf2980f4.jpg
     * PicList : ["/upload/housing/house/0000/a56949cc-ec47-4a07-869b-a9fb9d5c2b70.png","/upload/housing/house/1812/bbe8a5c2-35da-49c7-b551-41bfdf2980f4.jpg"]
     * PropertyUnitPrice : 1.00 / m²/月
     * RentUnitPrice : 22.00 / m²/日
     * RentPeriod : 3年
     * RentPeriodDesc : 一至三年
     * WhetherAcceptCharter : 是
     * WhetherAcceptSublet : 否
     * HouseScope : 1
     * AgentCompany : 测试公司
     * AgentContact : 经济人测试账号
     * RemindRentPeriod : 1年
     * RemindRentPeriodDesc : 一至三年
     * CharterOpportunityId : 73
     * ReportOperatorId : 0
     * ReportDate : 2018-07-04 10:24
     * Remark : 宝宝测试宝宝
     * StatusId : 70
     * Status : 待审核
     * TimeRemaining : 已超时1天
     * FeedbackResult : 宝宝不行
     * NumberOfPlies : 8
     */

    public int Id;
    public String ReportName;
    public String BuildingName;
    public String FloorNo;
    /**
     * Area and the price and period fields are display strings that include their units, as the
     * sample shows; parse them before doing any arithmetic.
     */
    public String Area;
    public String DistrictName;
    public double Latitude;
    public double Longitude;
    public String Address;
    /**
     * Pic is a relative server path. The sample shows the same path also appearing in PicList, so
     * Pic is one of the listed pictures there.
     */
    public String Pic;
    public String PropertyUnitPrice;
    public String RentUnitPrice;
    public String RentPeriod;
    public String RentPeriodDesc;
    public String WhetherAcceptCharter;
    public String WhetherAcceptSublet;
    public int HouseScope;
    public String AgentCompany;
    public String AgentContact;
    public String AgentMobilePhone;
    public String RemindRentPeriod;
    public String RemindRentPeriodDesc;
    public int CharterOpportunityId;
    public int ReportOperatorId;
    public String ReportDate;
    public String Remark;
    /**
     * StatusId is the numeric code and Status is its display label; the sample pairs 70 with the
     * same label that HouseReportStatics' sample gives status 70.
     */
    public int StatusId;
    public String Status;
    public String TimeRemaining;
    public String FeedbackResult;
    public String NumberOfPlies;
    public String ReportPhone;
    /**
     * OverDue is the flag and OverDueMsg is its text, kept apart from the TimeRemaining text.
     */
    public boolean OverDue;
    public String OverDueMsg;
    public List<String> PicList;
    public String Rewards;
    public String RewardsTime;
    /**
     * Keep the name spelled as it is. Each entry is one FeedBack holding info, date, phone and
     * contact, all as text.
     */
    public List<FeedBack> FeekbackList;

    public static class FeedBack{
        public String FeedbackInfo;
        public String FeedbackDate;
        public String FeedbackPhone;
        public String FeedbackContact;

    }

    /**
     * Actions offered on this report. Each one carries a Url, a display name, an ActionId, and the
     * IsParallel and NeedAssign flags.
     */
    public List<ActionDataBean> ActionData;

    public static class ActionDataBean {

        public String Url;
        public String ActionName;
        public int ActionId;
        public boolean IsParallel;
        public boolean NeedAssign;
    }
}
