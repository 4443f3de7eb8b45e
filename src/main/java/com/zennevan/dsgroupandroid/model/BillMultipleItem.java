package com.zennevan.dsgroupandroid.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the bill record list: type 1 is a date header, type 2 a bill row. The rows carry no
 * data of their own; index, the row's place in its group, is not kept.
 */
public class BillMultipleItem implements MultiItemEntity {
    private int itemType;

    public BillMultipleItem(int itemType, int index) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
