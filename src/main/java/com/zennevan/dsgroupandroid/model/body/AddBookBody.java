/*
 * Request body whose BuildingHouseIds travels as one string; the nested BuildHouseIds class holds
 * a building and house id pair.
 */
package com.zennevan.dsgroupandroid.model.body;

public class AddBookBody {
    public String Id;
    public String WeiXin;
    public String Name;
    public String RentBrochureName;
    public int RentBrochureType;
    public int IsOpen;
    public String RentBrochureNotice;
    public String BuildingHouseIds;

    public static class BuildHouseIds{
        public String BuildingId;
        public String HouseId;
    }
}
