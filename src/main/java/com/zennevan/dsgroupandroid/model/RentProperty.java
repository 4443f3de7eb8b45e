package com.zennevan.dsgroupandroid.model;

public class RentProperty {

    public String  CustomerCompanyName; //  客户公司名称
    public String  Contact;     //  联系人
    public String  HouseNameList;   //  房号
    public String  ContactMobilePhone;  // 联系方式
    public double  ReceivableCount;   //  未付总额
    /**
     * Amount types are mixed: ReceivableCount, PartReceivableAmount and OverdueFine are doubles,
     * while PropertyReceivableAmount and RentReceivableAmount are Strings.
     */
    public double PartReceivableAmount;    //  各大项分布 租金
    public String PropertyReceivableAmount;    //物业
    public String  RentReceivableAmount;
    public String  DuePayDate;  // 应收日期
    public int  OverdueDays;    //  逾期天数
    public double  OverdueFine;   //  滞纳金
    public String  OperationName;     //  项目经理
    public String  ReceivablePeriod; //  收款期
    public String  AccountReceivableMonth;        //  期数
    public boolean isExpand;
}
