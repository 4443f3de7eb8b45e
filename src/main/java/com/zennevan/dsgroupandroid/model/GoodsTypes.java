/*
 * One goods category with an integer id, a name and a picture.
 */
package com.zennevan.dsgroupandroid.model;

public class GoodsTypes {

    public int GoodsTypeId;
    public String GoodsTypeName;
    public String Pic;

}
