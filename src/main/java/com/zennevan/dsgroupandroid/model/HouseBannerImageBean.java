/*
 * Serializable banner image group with a category and two image strings, reachable both as public
 * fields and through bean getters and setters.
 */
package com.zennevan.dsgroupandroid.model;

import java.io.Serializable;

public class HouseBannerImageBean implements Serializable {
    public String ImageCategory;
    /**
     * Images and OriginalImages are single strings here, while HouseDetailinfo.PicBean holds lists
     * under the same names.
     */
    public String Images;
    public String OriginalImages;

    public String getImageCategory() {
        return ImageCategory;
    }

    public void setImageCategory(String ImageCategory) {
        this.ImageCategory = ImageCategory;
    }

    public String getImages() {
        return Images;
    }

    public void setImages(String Images) {
        this.Images = Images;
    }

    public String getOriginalImages() {
        return OriginalImages;
    }

    public void setOriginalImages(String OriginalImages) {
        this.OriginalImages = OriginalImages;
    }
}
