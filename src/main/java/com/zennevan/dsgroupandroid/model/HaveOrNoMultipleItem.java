/*
 * List item whose layout type is fixed when it is constructed and handed back unchanged to the
 * multi-item adapter.
 */
package com.zennevan.dsgroupandroid.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HaveOrNoMultipleItem implements MultiItemEntity {

    public static final int PICTURE = 1;    //文章有图片
    public static final int NO_PICTURE = 2; //文章无图片
    private int itemType;

    /**
     * The value is stored as given; only PICTURE (1) and NO_PICTURE (2) are named here.
     */
    public HaveOrNoMultipleItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


}
