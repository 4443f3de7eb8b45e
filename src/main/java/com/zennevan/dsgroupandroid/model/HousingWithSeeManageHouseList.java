/*
 * Carries a token, search text, a page index and page size, and a list of house id strings, keyed
 * as in the sample.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class HousingWithSeeManageHouseList {


    /**
     * searchText : huDadfd
     * houses : ["585-5488","466-4884","C43-540.0"]
     * pageIndex : 1
     * pageSize : 10
     */

    public String token;
    public String searchText;
    public int pageIndex;
    public int pageSize;
    public List<String> houses;
}
