package com.zennevan.dsgroupandroid.model.event;

/**
 * 离开事件
 *
 * @Class LeaveEvent
 */
public class LeaveEvent {
}
