/*
 * One receivable row for a customer's parking spaces; only ReceivableAmount is numeric, while the
 * date stays a string.
 */
package com.zennevan.dsgroupandroid.model;

public class Parking {
    public String CustomerCompanyName;
    public String Contact; //联系人
    public String ContactMobilePhone; //联系人电话
    public String OperationName; //该客户的营运部功能人员
    public String HouseNameList; //车位编号列表（楼号列表）
    public String AccountReceivableDate; //应收账款发生日期
    public double ReceivableAmount; //应收总额
}
