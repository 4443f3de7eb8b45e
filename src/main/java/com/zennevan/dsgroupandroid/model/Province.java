/*
 * Pairs an int district id with its name String.
 */
package com.zennevan.dsgroupandroid.model;

public class Province {
    public int DistrictId;
    public String District;
}
