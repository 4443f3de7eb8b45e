/*
 * One system message row; Status is a string code, not a number, despite its numeric values.
 */
package com.zennevan.dsgroupandroid.model;

public class SystemMessage {
    public int MsgTypeId;
    public String MsgType;
    public String MsgContent;
    public String CreateTime;
    public String Pic;
    /**
     * 0：未读；1：已读；2：全部
     */
    public String Status;
}
