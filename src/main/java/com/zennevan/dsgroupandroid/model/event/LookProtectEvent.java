package com.zennevan.dsgroupandroid.model.event;

/**
 * 带看保护红点消失
 *
 * @Class LookProtectEvent
 */
public class LookProtectEvent {
    /**
     * This is a primitive boolean, so it is false unless set before posting.
     */
    public boolean isShow;
}
