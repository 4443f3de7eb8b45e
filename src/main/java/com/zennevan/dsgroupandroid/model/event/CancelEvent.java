package com.zennevan.dsgroupandroid.model.event;

/**
 * 退出商圈事件
 *
 * @Class CancelEvent
 */
public class CancelEvent {
}
