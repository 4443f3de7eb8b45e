/*
 * Collects a site-check report's fields as plain Strings, from noise, tax rate and occupancy rate
 * through ownership certificate data to several photo fields.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class ReportIndeed {

    public String NoiseInfo;
    public String WhetherRegister;
    public String Remark;
    public String OccupancyRate;
    public String FitmetInfo;
    public String TaxRate;
    public String PropertyManagementInfo;
    public String FloorNumber;
    public String AirConditionType;
    //共通
    public String ToiletInfo;  //卫生间情况
    public String WhetherOfferCad;  //是否提供CAD图及数据
    public String AislePicture;   //公共通道照片
    public String ElevationPicture;  //入户电梯照片
    public String HallPicture;  //入口大厅照片
    public String ElevatorPicture;  //货梯及人行电梯照片
    public String SeparateInfo;  //是否独立核算自来水、电
    public String PropertyOwnershipNumber;  //物业所有权证号
    public String PropertyOwnershipArea;  //所有权证面积
    /**
     * The only photo field held as a list; every other picture field, OutdoorPicture included, is
     * a single String.
     */
    public List<String> IndoorPicture;
    public String OutdoorPicture;
    public String HydrantInfo;
    public String VerfiedReportInfo;


}
