/*
 * Holds one feed notification: avatar, comment text, a type string and a message count.
 */
package com.zennevan.dsgroupandroid.model;

public class DynamicMsg {

    public String Avatar;
    public String CommentDesc;
    public String Type;
    public int MessageCount;

}
