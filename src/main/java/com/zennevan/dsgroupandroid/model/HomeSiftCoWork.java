/*
 * Flat record for a coworking listing and its meeting room: location, room type, area, unit price
 * as a double, picture, floor and ids.
 */
package com.zennevan.dsgroupandroid.model;

public class HomeSiftCoWork {


    public String DistrictName;
    public String BusinessName;
    public String RoomNumber;
    public String RoomTypeName;
    public String Area;
    public double UnitPrice;
    public String Picture;

    public String Address;
    public int Floor;
    public String MeetingroomName;
    public int ProposalNumber;
    public int MeetingroomId;

}
