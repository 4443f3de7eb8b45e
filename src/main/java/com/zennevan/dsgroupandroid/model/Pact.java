/*
 * Plain holder for one contract row. The rent prices are doubles while the property prices are
 * strings, so the two groups need different formatting and parsing.
 */
package com.zennevan.dsgroupandroid.model;

/**
 * 合同
 */
public class Pact {
    public int CustomerId; //*客户Id
    /**
     * ReletStatusId and RentTypeId are int ids that sit beside the text fields ReletStatus and
     * RentType.
     */
    public int ReletStatusId;
    public double RentMonthPrice; //*租金价格
    public double SuggestionRentMonthPrice; //*建议租金价格
    public double RentUnitPrice; //*租金单价
    public double SuggestionRentUnitPrice; //*建议租金单价
    public String PropertyMonthPrice; //物业价格
    public String PropertyUnitPrice; //物业单价
    public String SuggestionPropertyMonthPrice; //建议物业价格
    public String SuggestionPropertyUnitPrice; //建议物业单价
    public String BuildingName; //楼宇名称
    public String CustomerCompanyName; //客户名称
    public String Contact; //联系人
    public String ContactMobilePhone; //联系人电话
    public String OperationName; //营运部人员
    public String OperationMobilePhone; //营运部人员电话
    public String HouseNameList;
    public String RentType;
    public String ContractPeriod;
    public String Area;
    public String DueDate;
    public int RentTypeId;
    public String ReletStatus;
    /**
     * isExpand starts as false and, unlike the other fields, is named in lower case.
     */
    public boolean isExpand;
}
