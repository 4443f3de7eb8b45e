package com.zennevan.dsgroupandroid.model;

/**
 * 楼宇对象
 */

public class Mansion {

    public String DistrictName;  //所属中心

    /**
     * District is an int, so it holds 0 rather than null when it is unset.
     */
    public int District; //所属中心Id

    public String BuildingName; //楼宇名字

    public String Address; //楼宇地址
}
