/*
 * One page of supply-and-demand records plus a total matched count, extending BasePage.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

/**
 * 供求列表返回实体类
 */
public class SupplyAndDemandList extends BasePage {
    /**
     * 需求列表
     */
    public List<SupplyAndDemand> SupplyAndDemandList;
    public int TotalMatchedCount;
}
