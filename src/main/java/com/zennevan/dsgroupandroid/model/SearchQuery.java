/*
 * Search request of keywords, city and paging; the boxed page fields stay null unless set.
 */
package com.zennevan.dsgroupandroid.model;

public class SearchQuery {
    public String keyWords;
    public String cityName;
    public Integer pageIndex;
    public Integer pageSize ;
}
