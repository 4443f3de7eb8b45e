package com.zennevan.dsgroupandroid.model.body;

public class RepairTicklingBody {

    /**
     * Id : 1
     * DealContent : 服务清单信息
     * DealTime : 操作时间（2019-05-05 17：30）
     * DealStatus : 状态0:报修；1：接单；2：维修中；3：退单；4：暂停维修；5：维修完成
     */

    public int Id;
    public String DealContent;
    public String DealTime;
    /**
     * DealStatus is an int code from 0 to 5, per the sample above.
     */
    public int DealStatus;
}
