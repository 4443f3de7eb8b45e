/*
 * One points transaction: text descriptions and a time, plus an int OperateType.
 */
package com.zennevan.dsgroupandroid.model;

/**
 * 类说明: 交易积分流水
 */

public class DealDetail {

    public String OperateDesc;
    public String OperateTime;
    public int OperateType;
    public String ConsumeDesc;
    public String RemnantDesc;

}
