/*
 * A BasePage subclass that holds one page's list of Goods.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class GoodsList extends BasePage {
    public List<Goods> GoodsList;
}
