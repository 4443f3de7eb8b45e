/*
 * Payment request parameters, all strings including the timestamp, with no logic.
 */
package com.zennevan.dsgroupandroid.model;

public class WxPayEntity {


    public String nonceStr;
    public String partnerId;
    public String sign;
    public String packageValue;
    public String timeStamp;
    public String prepayId ;
}
