/*
 * Pairs a refresh time String with a list of PinControl unit layouts, each of which nests floors
 * and houses.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class RentControlChart {
    public String RefreshTime;
    public List<PinControl> DataList;

}
