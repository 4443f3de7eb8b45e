/*
 * Flat record of a building's header data with public fields only. UnitPrice is text beside a
 * numeric UnitPriceNum, and WaittingRentCount is text while OnlineNum and VisitNum are ints, so
 * display and arithmetic read different fields.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

/**
 * Descreption: 楼盘基本信息标题
 */
public class BuildingTitle {

    public int Id;
    public String Name;
    public String BuildingType;
    public String CoverPic;
    public String BuildingAddress;
    public String CircleName;
    public String DistrictName;
    public String Address;
    public int RentType;
    public int OnlineNum;
    public int VisitNum;
    public String WaittingRentCount;
    public String SupperOffice;
    public String UnitPrice;
    public String Features;
    public String Area;
    public String ShareUrl;
    public double UnitPriceNum;
    public String SettledEnterprise;
    public double longitude;
    public double latitude;
    public List<String> HouseLabels;
}
