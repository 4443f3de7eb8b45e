package com.zennevan.dsgroupandroid.model.body;

import java.util.List;

/**
 * 报备流程
 */
public class ReportFlowBody {

    /**
     * Id : 10
     * RentUnitPrice : 100
     * AmplificationType : 10%
     * Remark : 报备流程备注
     * PropertyUnitPrice : 100
     * PayPeriod : 1个月
     * DepositInfo : 押金流程
     * UserIds : [2 ,5]
     * RentPeriod : 租期
     * RemindRentPeriod : 提醒租期
     * WhetherSign : 是否签约
     * UnSignReason : 未签约原因
     * WhetherValid : 是否有效
     * InvalidationInfo : 未签约原因
     * IsDone : 是否代办
     */

    public int Id;
    public String RentUnitPrice;
    /**
     * AmplificationType is text such as "10%".
     */
    public String AmplificationType;
    public String Remark;
    public String PropertyUnitPrice;
    public String PayPeriod;
    public String DepositInfo;
    public String RentPeriod;
    public String RemindRentPeriod;
    /**
     * WhetherSign, WhetherValid and IsDone are ints, though the sample shows text labels.
     */
    public int WhetherSign;
    public String UnSignReason;
    public int WhetherValid;
    public String InvalidationInfo;
    public int IsDone;
    /**
     * UserIds is a list of Integer, e.g. [2, 5] in the sample.
     */
    public List<Integer> UserIds;
    public String Content;
    public String NegotiateInfo;

}
