/*
 * Plain data holder that pairs a house's id, name and pictures with a count, a result and a rank;
 * it has no methods.
 */
package com.zennevan.dsgroupandroid.model;

public class LookHouseRank {

    public String deal_result;
    public int house_id;
    public String house_name;
    public String house_pictures;
    public int housing_with_see_id;
    public int WithSeeCount;
    public int with_see_result;
    public int rank;

}
