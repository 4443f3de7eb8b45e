package com.zennevan.dsgroupandroid.model.body;

/**
 * 删除动态
 */
public class DeleteDynamicBody {

    /**
     *  动态Id
     */
    public long DynamicStateId;
}
