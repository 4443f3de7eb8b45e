/*
 * Plain holder of one building's descriptive fields, all kept as strings, including counts such as
 * FloorNum and LiftNum, so numeric use needs parsing.
 */
package com.zennevan.dsgroupandroid.model;

/**
 * Descreption:楼盘信息
 */
public class BuildingInfo {

    public String BuildingName;
    public String Address;
    public String Developer;
    public String Area;
    public String DeveloperYear;
    public String FloorHeight;
    public String FloorNum;
    public String LiftNum;
    public String Description;
    public String ParkingLotNum;
    public String PropertyFee;
    public String PropertyCompany;

}
