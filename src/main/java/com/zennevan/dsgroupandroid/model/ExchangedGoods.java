/*
 * One redemption record: goods, order and express numbers, amount, picture, time, and credits
 * spent as an int.
 */
package com.zennevan.dsgroupandroid.model;

public class ExchangedGoods {

    public int ExchangeId;
    public int GoodsCategory;
    public String GoodsName;
    public String OrderNo;
    public int Amount;
    public String Pic;
    public String ExchangeTime;
    public int UsedCredit;
    public String ExpressNo;

}
