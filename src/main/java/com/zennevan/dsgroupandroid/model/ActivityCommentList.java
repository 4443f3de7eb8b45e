package com.zennevan.dsgroupandroid.model;

/**
 * A page of activity comments. Only the paging fields are read; the comment rows themselves are
 * not shown from this reply.
 */
public class ActivityCommentList extends BasePage {
}
