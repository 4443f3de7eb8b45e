/*
 * Two count figures kept as strings, so no arithmetic happens here.
 */
package com.zennevan.dsgroupandroid.model;

public class SupplyOrRequireCount {
    /**
     * 供求提供看房总次数
     */
    public String ProvideHouseCount;
    /**
     * 答辩确认效率
     */
    public String MatchingCount;
}
