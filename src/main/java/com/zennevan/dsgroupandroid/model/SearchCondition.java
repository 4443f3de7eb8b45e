/*
 * Plain holder of a detail text, label id and display name.
 */
package com.zennevan.dsgroupandroid.model;

public class SearchCondition {
    public String Detail;
    public String LabelId;
    public String DisplayNamex;
}
