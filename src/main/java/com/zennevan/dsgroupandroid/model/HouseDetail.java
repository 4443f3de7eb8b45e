/*
 * Broad house listing record, held in lists such as HomeSiftWork's page, that also carries detail
 * fields like traffic, efficiency, share links and workbay data. Prices, area and several counts
 * are strings, while coordinates, distance and some counts are numeric.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class HouseDetail {


    public int Id;
    public String HouseName;
    public String District;
    public String Address;
    public String TotalPrice;
    public String UnitPrice;
    /**
     * Lng and Lat default to 0.0 when never set, which cannot be told apart from a real zero
     * coordinate.
     */
    public double Lng;
    public double Lat;
    public int EvaluteDegree;
    public String Name;
    public int RestNum;
    public int RentType;
    public String Pic;
    public boolean IsFavorites;
    public String Description;
    public String BuildingType;
    public String WorkNum;
    public String SpecialExplain;
    public String DeliveryDesc;
    public String SupperOffice;
    public String RentFreePeriod;
    public String RemitRentPeriod;
    public String MinRentPeriod;
    public String RentExperience;
    public String Area;
    public int VisitNum;
    public String HeightCateDesc;
    public String OrientationDesc;
    public int HouseCatePid;
    public String HouseTypePicture;
    /**
     * IsShow is an int rather than a boolean like IsNew, so its meaning comes from the values it
     * is given.
     */
    public int IsShow;


    public String DeliveryStandard;
    /**
     * HouseLabels is null, not empty, until assigned, so check it before iterating.
     */
    public List<String> HouseLabels;
    public boolean IsNew;
    public String ShareUrl;

    public int BuildingId;
    public String Traffic;
    public String Efficiency;

    public String WorkbayNum;
    public int WorkbayTypeId;

    public String HouseFeature;
    public String RentTypeName;
    /**
     * HouseWithSignDistance is a double and HouseWithSeeCount an int, while HouseStatus here is a
     * String.
     */
    public double HouseWithSignDistance;
    public int HouseWithSeeCount;
    public String HouseStatus;
    public String HouseShareUrl;
    public String HouseShareUrlWithLabels;
    public String BrokerageDesc;
    public String DecorateTypeDesc;

    public int CoworkId;

}
