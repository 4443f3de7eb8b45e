/*
 * One page of SystemMessageDetail entries, extending BasePage.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

/**
 * 消息中心二级界面返回的消息实体类
 */
public class TypeMessageList extends BasePage {
    public List<SystemMessageDetail> MessageList;
}
