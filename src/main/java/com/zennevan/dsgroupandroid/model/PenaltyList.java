/*
 * Adds a list of Penalty records to the BasePage type it extends.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class PenaltyList extends BasePage {
    public List<Penalty> List;
}
