/*
 * Holds one person's ranking row: name, department, avatar, int counts for viewings and deals, a
 * share kept as text, and a rank.
 */
package com.zennevan.dsgroupandroid.model;

public class LookRank {
    public String ch_name;
    public String operator_dept_name;
    public String AVATAR;
    public int WithSeeCount; //带看
    public int Turnover; //成交
    public String Percent; //占比
    public int rank; //排名
    public int customer_id;
}
