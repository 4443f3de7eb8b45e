/*
 * A BasePage subclass that holds a list of goods categories.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class GoodsTypesList extends BasePage {
    public List<GoodsTypes> GoodsTypeList;
}
