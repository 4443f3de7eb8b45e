package com.zennevan.dsgroupandroid.model.body;

/**
 * 注销
 */
public class CancellationBody {

    /**
     * UserId : 1
     * Reason : 异性相吸
     */

    public int UserId;
    /**
     * Reason is free text; UserId is a primitive int that defaults to 0.
     */
    public String Reason;
}
