/*
 * Details of one goods order: delivery, contact, express, credit and status fields. Unlike Goods,
 * MarketPrice here is an int, and both UseCredit and UsedCredit are ints.
 */
package com.zennevan.dsgroupandroid.model;

public class GoodsOrderDetail {


    public String ExpressCompanyName;
    public String MobilePhone;
    public String ExpressNo;
    public String ExchangeTime;
    public int Amount;
    public int MarketPrice;
    public int UseCredit;
    public int UsedCredit;
    public String GoodsName;
    public String DeliveryAddress;
    public int GoodsCategory;
    public String Pic;
    public String OrderStatus;
    public String Consignee;

}
