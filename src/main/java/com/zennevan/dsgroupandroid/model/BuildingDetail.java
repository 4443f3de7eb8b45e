/*
 * Page of HouseDetail records, held in Detail, built on BasePage.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class BuildingDetail extends BasePage {

    public List<HouseDetail> Detail;

}
