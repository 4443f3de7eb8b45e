/*
 * Groups a report's decision fields, among them deposit, pay and rent periods and unit prices. All
 * are Strings, so prices need parsing before any arithmetic.
 */
package com.zennevan.dsgroupandroid.model;

public class ReportDecision {

    public String DepositInfo;
    public String PayPeriod;
    public String RemindRentPeriod;
    public String DecisionInfo;
    public String AmplificationType;
    public String Remark;
    public String PropertyUnitPrice;
    public String RentUnitPrice;
    public String Fault;
    public String Perfection;
    public String RentPeriod;
}
