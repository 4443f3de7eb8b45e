package com.zennevan.dsgroupandroid.model;

/**
 * A comment on an activity, with its praise and reply counts.
 */
public class ActivityComment {
    public int ActivityCommentId;
    public String Avatar;
    public String CustomerName;
    public String Content;
    public int PraiseCount;
    public int ReplyCount;
    public String CommentTime;
    /**
     * Whether the current user has praised this comment (the server's spelling).
     */
    public boolean WetherPraise;
}
