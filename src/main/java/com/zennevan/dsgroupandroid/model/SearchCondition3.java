/*
 * Detail text with an int label id that reads 0 when unset.
 */
package com.zennevan.dsgroupandroid.model;

public class SearchCondition3 {
    public String Detail;
    public int LabelId;
}
