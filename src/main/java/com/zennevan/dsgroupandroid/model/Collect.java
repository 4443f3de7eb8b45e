/*
 * Page of houses on top of BasePage, kept in House as HouseDetail objects. The nested HouseBean is
 * a flat house record that uses ints for ids and counts and strings for prices, dates and status.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class Collect extends BasePage {

    public List<HouseDetail> House;

    public static class HouseBean {
        public int Id;
        public String Name;
        public String Address;
        public String Area;
        public String TotalPrice;
        public String Pic;
        public String District;
        public String BusinessCircle;
        public String HouseStatus;
        public String StartDate;
        public String EndDate;
        public int BrowserNums;
        public int TakeVisitNums;
        public int BuildingId;
        public String UnitPrice;//预算 平均价
        public int HouseCateId;
    }

}
