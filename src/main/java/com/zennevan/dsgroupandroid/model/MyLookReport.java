/*
 * Holds monthly viewing and deal counts as ints next to their rankings. The rankings are kept as
 * strings rather than numbers, so they cannot be compared or sorted numerically without parsing
 * them first.
 */
package com.zennevan.dsgroupandroid.model;

/**
 * 我的带看数据对象
 */
public class MyLookReport {

    public int MonthWithSeeNubmber; //本月带看客户数量
    public String MonthWithSeeRanking;     //本月带看排名
    public int MonthTurnover;  //本月成交数量
    public String MonthTurnoverRanking;  //本月成交积分排名
    public int RecordContentWirhSee;  //通过我的所带看的客户进行备案的客户数量
    public String RecordContentWithSeeRanking;     //该带看客户备案排名
    public int RecordContentTurnover;  //通过我的所带看的客户进行成交的客户数量
    public String RecordContentTurnoverRanking;     //该带看客户成交排名
}
