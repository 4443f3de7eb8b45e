/*
 * Minimal house reference: an integer id and a display name.
 */
package com.zennevan.dsgroupandroid.model;

public class House {
    public int HouseId;
    public String HouseName;
}
