/*
 * A redeemable product that can be passed between Android components through a Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order; Amount is
 * written before PicList, unlike the declaration order, and reading mirrors that.
 */
package com.zennevan.dsgroupandroid.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Goods implements Parcelable {
    public int GoodsCategory;
    public String GoodsName;
    public int GoodsId;
    public String Pic;
    public String MarketPrice;
    public long UseCredit;
    public String GoodsDescribe;
    public List<String> PicList;
    public int Amount;

    /**
     * Empty constructor for building an instance field by field; the Parcel constructor is used
     * only for unparceling.
     */
    public Goods() {
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.GoodsCategory);
        dest.writeString(this.GoodsName);
        dest.writeInt(this.GoodsId);
        dest.writeString(this.Pic);
        dest.writeString(this.MarketPrice);
        dest.writeLong(this.UseCredit);
        dest.writeString(this.GoodsDescribe);
        dest.writeInt(this.Amount);
        // PicList goes last; for null, writeStringList writes a -1 length, which
        // createStringArrayList reads back as null.
        dest.writeStringList(this.PicList);
    }

    /**
     * Reads fields in exactly the order they were written; if one side changes and the other does
     * not, every later field reads the wrong bytes.
     */
    public Goods(Parcel in) {
        this.GoodsCategory = in.readInt();
        this.GoodsName = in.readString();
        this.GoodsId = in.readInt();
        this.Pic = in.readString();
        this.MarketPrice = in.readString();
        this.UseCredit = in.readLong();
        this.GoodsDescribe = in.readString();
        this.Amount = in.readInt();
        this.PicList = in.createStringArrayList();
    }

    /**
     * The Parcelable contract requires CREATOR so Android can rebuild a Goods from a Parcel and
     * allocate typed arrays of it.
     */
    public static final Parcelable.Creator<Goods> CREATOR = new Parcelable.Creator<Goods>() {
        @Override
        public Goods createFromParcel(Parcel source) {
            return new Goods(source);
        }

        @Override
        public Goods[] newArray(int size) {
            return new Goods[size];
        }
    };
}
