package com.zennevan.dsgroupandroid.model;

/**
 * Banner on the activity list. Type 1 opens the activity with ActivityId, other types open Url.
 */
public class ActivityBanner {
    public String Pic;
    public int Type;
    public long ActivityId;
    public String Url;
}
