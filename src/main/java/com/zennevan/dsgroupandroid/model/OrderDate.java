/*
 * Three strings for one selectable date: the use date, the weekday and the day.
 */
package com.zennevan.dsgroupandroid.model;

public class OrderDate {
    public String useDate;
    public String week;
    public String day;
}
