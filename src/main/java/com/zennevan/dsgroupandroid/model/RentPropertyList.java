/*
 * Adds a list of RentProperty records to the BasePage type it extends.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class RentPropertyList extends BasePage {
    public List<RentProperty> List;
}
