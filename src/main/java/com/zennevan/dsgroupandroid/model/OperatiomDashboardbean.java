/*
 * Holds a title, a receivable amount as a double and a receivable count as an int.
 */
package com.zennevan.dsgroupandroid.model;

public class OperatiomDashboardbean {
    public String Title;
    public double AccountReceivableMoney;
    public int AccountReceivable;
    public String AccountReceivablezj;  //折旧

}
