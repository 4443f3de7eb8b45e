/*
 * Pairs a record id with the new integer status for that record.
 */
package com.zennevan.dsgroupandroid.model.body;

/**
 * 更新需求状态
 *
 * @Class UpdateSupOrReqStatusBody
 */
public class UpdateSupOrReqStatusBody {
    public int Id;
    public int Status;
}
