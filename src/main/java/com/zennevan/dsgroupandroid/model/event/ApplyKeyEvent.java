package com.zennevan.dsgroupandroid.model.event;

/**
 * 申请钥匙
 *
 * @Class ApplyKeyEvent
 */
public class ApplyKeyEvent {
    /**
     * This is a primitive boolean, so it is false unless set before posting.
     */
    public boolean isShow;
}
