/*
 * One ranking row: an int rank and customer_id, names as text, and a double TurnoverCount.
 */
package com.zennevan.dsgroupandroid.model;

/**
 *类说明: 交易成功排行榜
 */
public class DealSuccessRank {

    public int rank;
    public int customer_id;
    public String ch_name;
    public String AVATAR;
    public String operator_dept_name;
    public double TurnoverCount;

}
