/*
 * Carries the data of a confirm-report request as public fields with no behaviour, filled in by
 * the caller. Most numeric fields are boxed Integer and so can be left null, while Id is a
 * primitive int and is 0 if never set. Indoor pictures and user ids are lists; the other pictures
 * are single strings.
 */
package com.zennevan.dsgroupandroid.model.body;

import java.util.List;

/**
 * 确定报备
 *
 * @Class ReportIndeedBody
 */
public class ReportIndeedBody {
    public Integer AirConditionType;
    public String AislePicture;
    public String ElevationPicture;
    public String ElevatorPicture;
    public Integer FitmetInfo;
    public String FloorNumber;
    public String HallPicture;
    public Integer HydrantInfo;
    public int Id;
    public List<String> IndoorPicture;
    public Integer NoiseInfo;
    public String OccupancyRate;
    public String OutdoorPicture;
    public Integer PropertyManagementInfo;
    public String PropertyOwnershipArea;
    public String PropertyOwnershipNumber;
    public String Remark;
    public Integer SeparateInfo;
    public String TaxRate;
    public String ToiletInfo;
    public List<Integer> UserIds;
    public Integer VacantInfo;
    public Integer VerfiedReportInfo;
    public Integer WhetherOfferCad;
    public Integer WhetherRegister;
}
