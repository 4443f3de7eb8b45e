package com.zennevan.dsgroupandroid.model.event;

/**
 * 删除事件
 *
 * @Class DeleteEvent
 */
public class DeleteEvent {
    /**
     * This is a primitive long, so it is 0 unless set before posting.
     */
    public long DynamicStateId;
}
