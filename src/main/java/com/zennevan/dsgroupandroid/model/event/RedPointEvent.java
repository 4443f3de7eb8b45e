package com.zennevan.dsgroupandroid.model.event;

/**
 * 消息红点
 *
 * @Class RedPointEvent
 */
public class RedPointEvent {
    /**
     * This is a primitive boolean, so it is false unless set before posting.
     */
    public boolean isShow;
}
