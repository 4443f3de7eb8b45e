package com.zennevan.dsgroupandroid.model;

/**
 * Electricity balance and the number of days it is expected to last, as text.
 */
public class Balance {
    public double Balance;
    public String AvailableDays;
}
