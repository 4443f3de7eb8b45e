/*
 * Contract detail whose prices are all strings, with a list of HouseListBean entries that each
 * hold one house name, and a list of picture strings.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class PactDetail {
    public String CustomerCompanyName;
    public String SignCompanyName;
    public String Area;
    public String StartDate;
    public String EndDate;
    public String RentMonthPrice;
    public String RentUnitPrice;
    public String Contact;
    public String Phone;
    public String PropertyUnitPrice;
    public String PropertyMonthPrice;
    public List<HouseListBean> HouseList;
    public List<String> Pictures;

    public static class HouseListBean {
        public String HouseName;
    }
}
