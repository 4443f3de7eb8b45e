/*
 * Plain holder for one reminder entry: who it came from, the comment text, and the dynamic-state
 * item it points to, with a long id.
 */
package com.zennevan.dsgroupandroid.model;

public class Msg {
    public String Avatar;
    public int RemindId;
    public String Source;
    public String CommontDesc;
    public String DynamicStatePic;
    public long DynamicStateId;
    public String CreateTime;
    public String Type;
    public String CusotomerName;
    public String DynamicStateDesc;
}
