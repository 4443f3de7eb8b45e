package com.zennevan.dsgroupandroid.model;

/**
 * A customer's electricity meter account (the server's name): who to contact, which houses it
 * covers, and the money paid in and left.
 */
public class Ammener {
    public int CustomerId;
    public String ContactMobilePhone;
    public String CustomerCompanyName;
    public String Contact;
    public String HouseNameList;
    public String OperationName;
    public double Deposit;
    public double Balance;
}
