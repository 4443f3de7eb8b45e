/*
 * Adds a building id, a building name and a house count, kept as a string, to what BookSelected
 * carries.
 */
package com.zennevan.dsgroupandroid.model;

public class NewBuilding extends BookSelected {
    public int BuildingId;
    public String BuildingName;
    public String HouseCount;
}
