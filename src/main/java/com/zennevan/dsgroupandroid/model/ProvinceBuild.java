/*
 * Adds an id, a name, and building and house counts as Strings to the BookSelected type it
 * extends.
 */
package com.zennevan.dsgroupandroid.model;

public class ProvinceBuild extends BookSelected{
    public int Id;
    public String Name;
    public String BuildingCount;
    public String HouseCount;
}
