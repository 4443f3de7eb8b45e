package com.zennevan.dsgroupandroid.model;

import java.util.List;

/**
 * class descreption:用车，客户信息
 */

public class CustomerInfo {
    public String Avatar;
    public String Name;
    public String CompanyName;
    public String BackGroundImg;
    /**
     * InterestList holds plain tag strings like those in the sample below. It is null until
     * assigned.
     */
    public List<String> InterestList;
    public String Sex;

    /**
     * Avatar : 头像
     * Name : 客户名称
     * CompanyName : 公司名称
     * BackGroundImg : 背景图
     * InterestList : ["电竞","MC","极限运动"]
     * Sex : 性别
     */


}
