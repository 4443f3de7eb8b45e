/*
 * Describes one image. Gson's @SerializedName maps the key "Name" to bigImageUrl, "Height" to
 * imageViewHeight and "Width" to imageViewWidth; the remaining fields use their own names as keys.
 */
package com.zennevan.dsgroupandroid.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    /*原图*/
    @SerializedName("Name")
    public String bigImageUrl;
    /*压缩图*/
    public String thumbnailUrl;
    @SerializedName("Height")
    public int imageViewHeight;
    @SerializedName("Width")
    public int imageViewWidth;
    public int imageViewX;
    public int imageViewY;
    public boolean isDone;
}
