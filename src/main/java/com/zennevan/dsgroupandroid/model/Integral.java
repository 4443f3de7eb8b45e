/*
 * One credit entry: its amount, the time it was gained and its type, all as text.
 */
package com.zennevan.dsgroupandroid.model;

public class Integral {
    public String CreditAmount;
    public String CreditGetTime;
    public String Type;
}
