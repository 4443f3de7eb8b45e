package com.zennevan.dsgroupandroid.model;

/**
 * A building of a floor book, with its house count as text. RentBrochureBuildingListId is the
 * id the floor book page uses for the building when sharing.
 */
public class BookBuild extends BookSelected {
    public int RentBrochureBuildingListId;
    public String BuildingName;
    public String HouseCount;
}
