/*
 * Payment fields: a meeting room id, start and end times, a day, a double amount and an int
 * paySrc.
 */
package com.zennevan.dsgroupandroid.model;

public class PayBean {

    public int mettingRoomId;
    public String startTime;
    public String endTime;
    public String day;
    public double amount;
    public int paySrc;

}
