package com.zennevan.dsgroupandroid.model.event;

/**
 * 申请同查
 *
 * @Class ApplyKnowEvent
 */
public class ApplyKnowEvent {
}
