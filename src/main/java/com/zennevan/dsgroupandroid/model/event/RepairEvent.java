package com.zennevan.dsgroupandroid.model.event;

/**
 * 修复事件
 *
 * @Class RepairEvent
 */
public class RepairEvent {
}
