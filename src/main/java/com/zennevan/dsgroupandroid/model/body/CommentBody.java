package com.zennevan.dsgroupandroid.model.body;

/**
 * Praise or comment on a moment, an activity or a supply/demand post. A reply names the customer
 * replied to. commentPosition and commentType are kept on the client to place the new comment in
 * the list.
 */
public class CommentBody {
    public long DynamicStateId;
    public int Id;
    public String CommentDesc;
    public String CommentCustomerId;
    /**
     * Name of the customer replied to (the server's spelling).
     */
    public String CommonCustomerName;

    public int commentPosition;
    public Type commentType;

    /**
     * PUBLIC is a new comment, REPLY an answer to an existing one.
     */
    public enum Type {
        PUBLIC, REPLY
    }
}
