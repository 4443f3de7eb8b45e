/*
 * Upload result whose Gson names map the JSON keys name, path and savename onto the m-prefixed
 * fields.
 */
package com.zennevan.dsgroupandroid.model;

import com.google.gson.annotations.SerializedName;

public class UploadEntities {

    @SerializedName("name")
    public String mName;
    @SerializedName("path")
    public String mPath;
    @SerializedName("savename")
    public String mSaveName;
}
