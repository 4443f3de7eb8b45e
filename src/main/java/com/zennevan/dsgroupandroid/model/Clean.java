/*
 * One receivable record: CleanReceivableAmount is a double, while the date and HouseNameList are
 * single strings.
 */
package com.zennevan.dsgroupandroid.model;

public class Clean {

    public String OperationName;
    public String CustomerCompanyName;
    public double CleanReceivableAmount;
    public String AccountReceivableDate;
    public String HouseNameList;
    public String ContactMobilePhone;
    public String Contact;
}
