/*
 * Gives a paged recharge record on top of BasePage: a TotalAmount as a double, plus one DetailBean
 * per payment with its time, amount and pay mode.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class RechargeDetail extends BasePage {

    public double TotalAmount;
    public List<DetailBean> Detail;

    public static class DetailBean {
        public String DepositTime;      // 缴纳日期
        public double DepositAmount;    // 交纳金额
        public String PayMode;          // 付款方式
    }
}
