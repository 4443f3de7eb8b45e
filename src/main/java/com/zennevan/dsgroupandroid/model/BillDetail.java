package com.zennevan.dsgroupandroid.model;

/**
 * One day of an electricity bill. Degrees and fees are shown as the server formats them.
 */
public class BillDetail {
    public String Date;
    public String ElectricDegrees;
    public String ElectricFees;
    public String Status;
}
