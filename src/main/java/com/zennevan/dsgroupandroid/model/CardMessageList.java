/*
 * Page of business cards held in BusinessCardList, built on BasePage.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

/**
 *类说明: 个人名片列表
 */
public class CardMessageList extends BasePage{

    public List<CardMessage> BusinessCardList;

}
