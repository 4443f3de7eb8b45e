/*
 * Plain data holder for one customer's overdue charges: contact and period details, penalty and
 * fee sums as Strings, four unpaid totals as doubles, and an isExpand flag.
 */
package com.zennevan.dsgroupandroid.model;

public class Penalty {

    public String CustomerCompanyName;
    public String Contact;
    public String StartDate;
    public String EndDate;
    public String PenalSum;
    public String LateFee;
    public String FillRemitFee;
    public String TotalSum;
    public String PayTotalSum;
    public String NotPayTotalSum;
    public String ContactMobilePhone;
    public String HouseNameList;
    public String DepositSum;
    public double NotPayRentSum;
    public double NotPayElectricityFee;
    public double NotPayParkingFee;
    public double NotPayPropertySum;
    public String OperationName;
    /**
     * Starts false, and nothing here changes it, so any expanded state comes from whoever sets it.
     */
    public boolean isExpand;

}
