package com.zennevan.dsgroupandroid.model.event;

/**
 * 收藏成功Event
 *
 * @Class CollectEvent
 */
public class CollectEvent {
}
