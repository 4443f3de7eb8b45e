package com.zennevan.dsgroupandroid.model.event;

/**
 * 经纪人列表前往带看
 *
 * @Class AgentLookListEvent
 */
public class AgentLookListEvent {
}
