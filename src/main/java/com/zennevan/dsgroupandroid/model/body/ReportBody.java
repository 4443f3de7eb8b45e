package com.zennevan.dsgroupandroid.model.body;

import java.util.List;

/**
 * 报备请求参数
 */
public class ReportBody {

    /**
     * BuildingName : 复地国际
     * HouseScope : 2
     * District : 1
     * Address : 复地国际
     * RentUnitPrice : 65
     * PropertyUnitPrice : 0
     * Area : 65
     * AgentMobilePhone :
     * AgentContact : Test 02
     * AgentCompany : 测试门店 02
     * RentPeriod : 1
     * RemindRentPeriod : 1
     * FloorNo : 11
     * NumberOfPlies : 11
     * WhetherAcceptCharter : 0
     * WhetherAcceptSublet : 0
     * Remark : 测试
     * PicList : ["/uploads/house/15474603972718.jpeg"]
     * CustomerId : 0
     */

    public String BuildingName;
    /**
     * Boxed Integer fields may stay null, unlike CustomerId, which defaults to 0.
     */
    public Integer HouseScope;
    public Integer District;
    public String Address;
    /**
     * Prices, area and floor numbers are strings, as in the sample values.
     */
    public String RentUnitPrice;
    public String PropertyUnitPrice;
    public String Area;
    public String AgentMobilePhone;
    public String AgentContact;
    public String AgentCompany;
    public Integer RentPeriod;
    public Integer RemindRentPeriod;
    public String FloorNo;
    public String NumberOfPlies;
    public Integer WhetherAcceptCharter;
    public Integer WhetherAcceptSublet;
    public String Remark;
    public int CustomerId;
    /**
     * PicList holds upload paths as strings, like the sample above.
     */
    public List<String> PicList;
}
