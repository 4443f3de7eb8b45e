/*
 * One banner record: a long id, text fields, and a DynamicStateList of Dynamic items.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

/**
 * class descreption:动态banner
 */

public class CircleBanner {

    public long BannnerId;
    public String BannerName;
    public String Pic;
    public String Detail;
    public String CreateTime;

    public List<Dynamic> DynamicStateList;

}
