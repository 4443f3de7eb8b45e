/*
 * Gson's @SerializedName maps the JSON key Data to works, a page of HouseDetail entries.
 */
package com.zennevan.dsgroupandroid.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeSiftWork extends BasePage {

    @SerializedName("Data")
    public List<HouseDetail> works;
}
