/*
 * Gson maps the JSON keys TotalCount and PicList onto count and pics.
 */
package com.zennevan.dsgroupandroid.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CoWorkPic {

    @SerializedName("TotalCount")
    public int count;
    @SerializedName("PicList")
    public List<String> pics;
}
