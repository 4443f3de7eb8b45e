package com.zennevan.dsgroupandroid.model;

/**
 * One receivable row of the cost overview: its title, how many accounts are owing and the sum
 * owed.
 */
public class AccountReceivable {
    public String Title;
    public int AccountReceivable;
    public double AccountReceivableMoney;
}
