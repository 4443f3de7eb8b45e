/*
 * Adds a list of RepairRecord entries, under the field name data, to the BasePage type it extends.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class RepairList extends BasePage {

    public List<RepairRecord> data;
}
