/*
 * Plain holder that describes one used meeting room: its location, room details, floor and id, and
 * the use date, weekday, and start and end times, kept as strings.
 */
package com.zennevan.dsgroupandroid.model;

public class Meetinged {
    public String Address;
    public String BusinessName;
    public String DayOfWeek;
    public String DistrictName;
    public String EndTime;
    public String StartTime;
    public int Floor;
    public String MeetingroomName;
    public String Picture;
    public String RoomNumber;
    public String RoomTypeName;
    public String UseDate;
    public int MeetingroomId;

}
