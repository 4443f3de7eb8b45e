/*
 * Event carrying a single flag that tells the receiver whether to refresh.
 */
package com.zennevan.dsgroupandroid.model.event;

/**
 * 动态刷新Event
 *
 * @Class DynamicRefreshEvent
 */
public class DynamicRefreshEvent {
    public boolean isRefresh;
}
