/*
 * A BasePage subclass that carries a list of redeemed goods records.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class ExchangeGoodsList extends BasePage {
    public List<ExchangedGoods> ExchangedGoodsList;
}
