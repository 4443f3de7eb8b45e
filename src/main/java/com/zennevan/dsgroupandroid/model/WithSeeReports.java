package com.zennevan.dsgroupandroid.model;

import java.io.Serializable;

/**
 * 带看报表
 */
public class WithSeeReports implements Serializable {

    /**
     * 已带看客户量
     */
    public String withSeeNumber;
    /**
     * 已带看客户占比
     */
    public String withSeePercents;
    /**
     * 已带看客户带看量
     */
    public String withSeeVisitCount;
    /**
     * 已带看客户带看占比
     */
    public String withSeeVisitPercents;
    /**
     * 有意向客户量
     */
    public String purpose;
    /**
     * 有意向客户数占比
     */
    public String purposeVisit;
    /**
     * 无意向客户量
     */
    public String noPurpose;
    /**
     * 无意向客户数占比
     */
    public String noPurposeVisit;

    /**
     * 无意向客户原因XX到访XX%
     */
    public String whyPurpose;
    /**
     * 无意向客户原因XX看房量XX%
     */
    public String whyPurposeVisit;
    /**
     * 确认有意向的客户
     */
    public String customerCount;
    /**
     * 带看客户成交量
     */
    public String turnover;




}
