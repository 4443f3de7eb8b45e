package com.zennevan.dsgroupandroid.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A group of floor books, shown as an expandable row (type 0) whose sub-items are its floor books
 * (type 1). isSelected is the client's selection.
 */
public class BrochureGroup extends AbstractExpandableItem<Brochure> implements MultiItemEntity {

    public int RentBrochureGroupId;
    public String RentBrochureGroupName;
    public boolean isSelected;
    /**
     * Gson fills this from the BrochureList key; the overridden accessors below expose it as the
     * sub-items.
     */
    @SerializedName("BrochureList")
    public List<Brochure> mSubItems;

    @Override
    public List<Brochure> getSubItems() {
        return mSubItems;
    }

    @Override
    public void setSubItems(List<Brochure> subItems) {
        this.mSubItems = subItems;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
