package com.zennevan.dsgroupandroid.model.event;

/**
 * 个人信息修改里面头像修改
 *
 * @Class InfoEvent
 */
public class InfoEvent {
    /**
     * This is null unless the new avatar value is assigned before posting.
     */
    public String avatar;
}
