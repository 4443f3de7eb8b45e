package com.zennevan.dsgroupandroid.model.event;

/**
 * 推荐
 *
 * @Class RePushEvent
 */
public class RePushEvent {
}
