/*
 * Holds a record id with an integer feedback result and its free text.
 */
package com.zennevan.dsgroupandroid.model.body;

/**
 * 专修对反馈实体类
 */
public class TicklingBody {
    public int Id;
    public int FeedbackResult;
    public String FeedbackInfo;
}
