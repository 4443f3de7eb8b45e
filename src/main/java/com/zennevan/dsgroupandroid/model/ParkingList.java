/*
 * Adds a list of Parking rows, in a field named List, to the fields inherited from BasePage.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class ParkingList  extends BasePage{
    public List<Parking> List;
}
