package com.zennevan.dsgroupandroid.model.event;

/**
 * 带看计数事件
 *
 * @Class CountEvent
 */
public class CountEvent {
}
