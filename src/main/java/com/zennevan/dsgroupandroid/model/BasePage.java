package com.zennevan.dsgroupandroid.model;

/**
 * Paging fields shared by the page replies: the requested page, the page count and the total
 * number of records. Screens keep TotalPage and TotalRecord to decide when load-more ends.
 */
public class BasePage {
    public int PageIndex;
    public int TotalPage;
    public int TotalRecord;
}
