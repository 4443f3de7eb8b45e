package com.zennevan.dsgroupandroid.model;

import java.util.List;

/**
 * A floor book being created or edited: its name, notice, whether it is public, and its buildings
 * with their houses.
 */
public class BookBuildList {
    public String BrochureName;
    public String BrochureNotice;
    public int IsOpen;
    public List<BuildHouseList> BuildingList;
}
