/*
 * One page of house reports: the fields inherited from BasePage plus Data, the reports on that
 * page.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class HouseReportList extends BasePage {
    public List<HouseReport> Data;

}
