/*
 * One month's electricity bill; every value is text except the payment, which is a double.
 */
package com.zennevan.dsgroupandroid.model;

public class ElectricMonth {
    public String BeignDate;
    public String EndDate;
    public String BillMonth;
    public String Degree;
    public String BillFlag;

    public double BillPayment;
}
