/*
 * Detail view of a message, with every field kept as an unparsed string.
 */
package com.zennevan.dsgroupandroid.model;

public class SystemMessageDetail {
    public String MsgTitle;
    public String MsgType;
    public String MsgContent;
    public String CreateTime;
    public String Status;
    public String Pic;
}
