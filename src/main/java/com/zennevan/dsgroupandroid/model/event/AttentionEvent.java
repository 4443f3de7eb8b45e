package com.zennevan.dsgroupandroid.model.event;

/**
 * 关注成功
 *
 * @Class AttentionEvent
 */
public class AttentionEvent {
}
