/*
 * Event that names the liked dynamic by id and its list position.
 */
package com.zennevan.dsgroupandroid.model.event;

/**
 * 点赞Event
 *
 * @Class PraiseEvent
 */
public class PraiseEvent {
    public long dynamicId;
    public int pos;
}
