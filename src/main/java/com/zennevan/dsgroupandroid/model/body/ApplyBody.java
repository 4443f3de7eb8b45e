package com.zennevan.dsgroupandroid.model.body;

/**
 * 活动详情==》立即报名
 */
public class ApplyBody {

    /**
     * ActivityId : 1
     */
    public long ActivityId;
}
