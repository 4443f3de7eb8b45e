/*
 * Acts as the group row of a two-level expandable list: each status, with its count, owns
 * ReportUser children as its sub-items. Gson fills mSubItems from the UserList key, and
 * getSubItems hands that same list to the adapter library's expand logic.
 */
package com.zennevan.dsgroupandroid.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class  ReportStatusStatics extends AbstractExpandableItem<ReportUser> implements MultiItemEntity {

    public int StatusId;
    public String Status;
    public int Count;
    /**
     * Without this name mapping, Gson would look for a key named mSubItems and leave the list
     * null.
     */
    @SerializedName("UserList")
    public List<ReportUser> mSubItems;

    @Override
    public List<ReportUser> getSubItems() {
        return mSubItems;
    }

    @Override
    public void setSubItems(List<ReportUser> subItems) {
        this.mSubItems = subItems;
    }

    @Override
    public int getItemType() {
        // Type 0 marks a status group row, while ReportUser returns 1 for its child rows.
        return 0;
    }

    @Override
    public int getLevel() {
        // Level 0 puts status rows at the top of the expand tree.
        return 0;
    }
}
