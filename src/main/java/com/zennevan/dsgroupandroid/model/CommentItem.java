/*
 * Serializable record of one comment or reply, so the whole object can be put into a Bundle or
 * Intent extra. Every id here is a string.
 */
package com.zennevan.dsgroupandroid.model;

import java.io.Serializable;

/**
 * Descreption:评论，回复
 */
public class CommentItem implements Serializable {
    public String CustomerId;//评论人ID；（如果存在，则是对评论的回复。评论人”回复“CommonCustomerName；否则，是对动态的评论）
    public String CustomerName;//评论人名称
    public String CommonCustomerName;//被评论人名称（被回复人的名称）
    public String Comment;//评论内容
    public String CommentTime;//评论时间
    public String CommentCustomerId;//被评论人ID
    public String id;

}
