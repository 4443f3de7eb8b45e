/*
 * One follow-up log entry, holding its text and its time.
 */
package com.zennevan.dsgroupandroid.model;

public class LookFollow {
    public String FollowLogInfo;
    public String FollowTime;

}
