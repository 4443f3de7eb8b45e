package com.zennevan.dsgroupandroid.model.event;

/**
 * 新房上市红点消失
 *
 * @Class NewHouseEvent
 */
public class NewHouseEvent {
    /**
     * This is false unless set before posting the event.
     */
    public boolean isShow;
}
