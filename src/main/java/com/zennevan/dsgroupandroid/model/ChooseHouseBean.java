/*
 * Holds one page of selectable houses with its paging counters. Only the nested ItemsBean is
 * Parcelable, so single items, not the whole page, can be passed between Android components.
 * ItemsBean writes its seven strings in a fixed order, and its Parcel constructor reads them back
 * in that same order.
 */
package com.zennevan.dsgroupandroid.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChooseHouseBean {

    public int pageIndex;
    public int pageSize;
    public int totalPage;
    public int totalRecord;
    public List<ItemsBean> items;

    public static class ItemsBean implements Parcelable {

        public String houseId;
        public String houseImageUrl;
        public String houseName;
        public String rentTypeName;
        public String floor;
        public String orientation;
        public String area;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order must match ItemsBean(Parcel). Because every field is a string, swapping
            // two writes would silently swap two fields after unparcelling instead of failing.
            dest.writeString(this.houseId);
            dest.writeString(this.houseImageUrl);
            dest.writeString(this.houseName);
            dest.writeString(this.rentTypeName);
            dest.writeString(this.floor);
            dest.writeString(this.orientation);
            dest.writeString(this.area);
        }

        /**
         * Empty constructor for building items directly, without a parcel.
         */
        public ItemsBean() {
        }

        public ItemsBean(Parcel in) {
            this.houseId = in.readString();
            this.houseImageUrl = in.readString();
            this.houseName = in.readString();
            this.rentTypeName = in.readString();
            this.floor = in.readString();
            this.orientation = in.readString();
            this.area = in.readString();
        }

        /**
         * Android calls createFromParcel to rebuild an item and newArray for typed arrays.
         */
        public static final Creator<ItemsBean> CREATOR = new Creator<ItemsBean>() {
            @Override
            public ItemsBean createFromParcel(Parcel source) {
                return new ItemsBean(source);
            }

            @Override
            public ItemsBean[] newArray(int size) {
                return new ItemsBean[size];
            }
        };
    }
}
