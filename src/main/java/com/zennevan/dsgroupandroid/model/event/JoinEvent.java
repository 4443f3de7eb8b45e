package com.zennevan.dsgroupandroid.model.event;

/**
 * 用来展示动态
 *
 * @Class JoinEvent
 */
public class JoinEvent {
    /**
     * This is a primitive long, so circleId is 0 unless set before posting.
     */
    public long circleId;
}
