package com.zennevan.dsgroupandroid.model;

/**
 * Reply to a visit application: how long the visit pass is valid, whether a temporary lock key
 * was issued, and an optional extra notice.
 */
public class AgentApply {
    public String PeriodOfValidity;
    public boolean HaveKey;
    public String Info;
}
