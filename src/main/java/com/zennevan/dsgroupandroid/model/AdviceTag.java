package com.zennevan.dsgroupandroid.model;

/**
 * A feedback category; its Id is sent with the feedback.
 */
public class AdviceTag {
    public int Id;
    public String Name;
}
