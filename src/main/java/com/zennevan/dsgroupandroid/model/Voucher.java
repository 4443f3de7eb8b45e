package com.zennevan.dsgroupandroid.model;

/**
 * Status defaults to 0, the withdrawable code, when not set.
 */
public class Voucher {
    /**
     * 0:可提现（正常）
     * 1:未达到提现额度
     */
    public int Status;
    //提示信息
    public String Msg;
    //可提现的经纪分
    public double Amount;
}
