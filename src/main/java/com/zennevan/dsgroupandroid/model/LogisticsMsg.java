/*
 * One time and status pair, both as text.
 */
package com.zennevan.dsgroupandroid.model;

public class LogisticsMsg {
    public String time;
    public String status;
}
