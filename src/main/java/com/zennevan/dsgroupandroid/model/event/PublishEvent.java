package com.zennevan.dsgroupandroid.model.event;

/**
 * 跳转启动页Event
 *
 * @Class PublishEvent
 */
public class PublishEvent {
    /**
     * This is null unless assigned before the event is posted.
     */
    public String type;
}
