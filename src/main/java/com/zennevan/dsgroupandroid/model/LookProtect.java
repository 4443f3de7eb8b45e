/*
 * Plain holder for one customer-protection record, with the customer, property, agent and
 * consultant contacts plus the protection window, state, renewal message and apply time, all kept
 * as strings.
 */
package com.zennevan.dsgroupandroid.model;

/**
 * 客户保护对象
 */
public class LookProtect {
    public String CustomerName;                   //客户名称
    public String BuildingName;                  //楼宇
    public String HouseName;                   //房间
    public String CustomerCompany;              //申请公司
    public String CustomerMobilePhone;              //顾客电话
    public String AgentCompanyName;                  //代理机构名称
    public String AgentName;                   //代理人
    public String AgentPhone;                    //代理人电话
    /**
     * The start and end times are strings, so any date comparison or sorting has to parse them
     * first.
     */
    public String ProtectStartTime;             //保护开始时间
    public String ProtectEndTime;                  //保护结束时间
    public String ConsultantName;                  //置业顾问
    public String ConsultantPhone;                    //置业顾问电话
    public String ProtectState;                     //保护客户状态
    public String RenewMsg;
    public String ApplyTime;

}
