/*
 * One reply, with its author's id, name and picture, its text and its time String.
 */
package com.zennevan.dsgroupandroid.model;

public class ReplyComment {

    public int CustomerId;
    public String CustomerName;
    public String CustomerPic;
    public String ReplyContent;
    public String ReplyTime;
}
