package com.zennevan.dsgroupandroid.model.event;

/**
 * 建群成功事件
 *
 * @Class BuildEvent
 */
public class BuildEvent {
}
