package com.zennevan.dsgroupandroid.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A building of a floor book, shown as an expandable row (type 0) whose sub-items are its houses
 * (type 1).
 */
public class BuildHouseList extends AbstractExpandableItem<BuildHouseList.HouseListBean> implements MultiItemEntity {

    public int BuildingId;
    public String BuildingName;
    /**
     * Gson fills this from the HouseList key; the overridden accessors below expose it as the
     * sub-items.
     */
    @SerializedName("HouseList")
    public List<HouseListBean> mSubItems;

    @Override
    public List<HouseListBean> getSubItems() {
        return mSubItems;
    }

    @Override
    public void setSubItems(List<HouseListBean> subItems) {
        this.mSubItems = subItems;
    }

    @Override
    public int getItemType() {
        // BuildHouseAdapter.TYPE_BUILDING
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    /**
     * A house of the building (BuildHouseAdapter.TYPE_HOUSE).
     */
    public static class HouseListBean implements MultiItemEntity {
        public String HouseId;
        public String HouseName;
        public String Area;
        public String UnitRentPay;
        public String Decorate;

        @Override
        public int getItemType() {
            return 1;
        }
    }
}
