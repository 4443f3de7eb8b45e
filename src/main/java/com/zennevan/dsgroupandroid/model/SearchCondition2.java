/*
 * Holds a detail text and a string label id, with no logic.
 */
package com.zennevan.dsgroupandroid.model;

public class SearchCondition2 {
    public String Detail;
    public String LabelId;
}
