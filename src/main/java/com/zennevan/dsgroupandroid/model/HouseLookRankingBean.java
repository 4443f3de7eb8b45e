/*
 * Serializable wrapper for a house viewing ranking; each ItemsBean gives the house's identity,
 * picture, deal result, viewing count and rank, all as strings.
 */
package com.zennevan.dsgroupandroid.model;

import java.io.Serializable;
import java.util.List;

public class HouseLookRankingBean implements Serializable {


    public List<ItemsBean> items;

    public static class ItemsBean {

        public String dealResult;
        public String houseName;
        public String housePicture;
        public String houseId;
        public String withSeeCount;
        public String rank;
    }
}
