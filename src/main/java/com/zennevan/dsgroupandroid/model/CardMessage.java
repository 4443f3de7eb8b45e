/*
 * Holds one business card so it can travel between Android components as a Parcelable and appear
 * in a multi-type list adapter. Each field is written by writeToParcel and read back by the Parcel
 * constructor in the same fixed order, and CREATOR hands incoming parcels to that constructor.
 * getItemType turns the IsOwnCard flag into a view type.
 */
package com.zennevan.dsgroupandroid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class CardMessage implements Parcelable,MultiItemEntity{

    /**
     * A card with IsOwnCard true maps to IS_MY (0) and any other card maps to IS_OTHER (1). A card
     * unparcelled with a 0 byte in the IsOwnCard slot therefore shows as someone else's.
     */
    @Override
    public int getItemType() {
        if(IsOwnCard)
        {
            return IS_MY;
        }
        else {
            return IS_OTHER;
        }
    }
    /**
     * View-type keys returned by getItemType. The two values must stay distinct, or the adapter
     * cannot tell the layouts apart.
     */
    public static final int IS_MY=0;
    public static final int IS_OTHER=1;

    public String Phone;
    public String Company;
    public String AgentName;
    public String TellPhone;
    public String Address;
    public String JobTitle;
    public String Department;
    public String frontName;
    public String reverseName;

    /**
     * BusinessCardInfoId : 名片唯一标识
     * MobilePhone : 手机号码
     * Remark : 备注
     * ChName : 中介公司
     * ContactTypeId : 联系方式可见类型（0：所有人可见；1：仅好友可见；2：不公开）
     * ContactTypeDesc : 对应的描述
     * IsOwnCard : 是否是我的名片
     * CompanyName : 公司名称
     * DepartmentName : 部门名称（编辑用）
     * CanEditOrDelete : 是否能编辑或删除联系方式
     * DistrictId : 所在区域
     * NextCardId : 下一张名片
     * LastCardId : 上一张名片
     */


    public int BusinessCardInfoId;
    public String Pic;
    public String Remark;
    public String ChName;
    public int ContactTypeId;
    public String ContactTypeDesc;
    public boolean IsOwnCard;
    public String CompanyName;
    public String DepartmentName;
    public boolean CanEditOrDelete;
    public List<Integer> DistrictId;
    /**
     * Boxed so a missing neighbour can be null. These are parcelled with writeValue for the same
     * reason, since a plain writeInt could not carry null.
     */
    public Integer NextCardId;
    public Integer LastCardId;
    public List<String> PicList;
    public List<String> DistrictName;
    public String ShareUrl;
    public String Telephone;
    public String MobilePhone;

    /**
     * No-argument constructor that leaves every field at its default, for code that fills fields
     * after creation.
     */
    public CardMessage(){}
    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order of these writes is the parcel format. The Parcel constructor reads them back
        // in the same sequence, so adding, removing or moving a field must be done in both places
        // at once.
        parcel.writeString(Phone);
        parcel.writeString(Company);
        parcel.writeString(AgentName);
        parcel.writeString(TellPhone);
        parcel.writeString(Address);
        parcel.writeString(JobTitle);
        parcel.writeString(Department);
        parcel.writeString(frontName);
        parcel.writeString(reverseName);
        parcel.writeInt(this.BusinessCardInfoId);
        parcel.writeString(this.Pic);
        parcel.writeString(this.ChName);
        parcel.writeString(this.CompanyName);
        // Booleans go out as one byte, 1 or 0. The constructor reads that byte and treats any
        // nonzero value as true.
        parcel.writeByte(this.CanEditOrDelete ? (byte) 1 : (byte) 0);


        parcel.writeByte(this.IsOwnCard ? (byte) 1 : (byte) 0);
        parcel.writeString(this.ContactTypeDesc);
        parcel.writeString(this.DepartmentName);
        parcel.writeString(this.MobilePhone);
        parcel.writeString(this.Telephone);
        parcel.writeString(this.Remark);
        parcel.writeString(this.ShareUrl);
        // writeStringList accepts null, and createStringArrayList then returns null, so an absent
        // list stays absent after the round trip.
        parcel.writeStringList(this.PicList);
        parcel.writeStringList(this.DistrictName);
        parcel.writeInt(this.ContactTypeId);
        parcel.writeValue(this.NextCardId);
        parcel.writeValue(this.LastCardId);
        // Written last with writeList, which tags each Integer with its type. A null DistrictId
        // comes back as an empty list, because the constructor always creates one before readList.
        parcel.writeList(this.DistrictId);
    }

    /**
     * Rebuilds a card from a parcel produced by writeToParcel. Values carry no field names, so
     * this only works when reads follow the write order exactly.
     */
    public CardMessage(Parcel in) {
        Phone=in.readString();
        Company=in.readString();
        AgentName=in.readString();
        TellPhone=in.readString();
        Address=in.readString();
        JobTitle=in.readString();
        Department=in.readString();
        frontName=in.readString();
        reverseName=in.readString();
        this.BusinessCardInfoId = in.readInt();
        this.Pic = in.readString();
        this.ChName = in.readString();
        this.CompanyName = in.readString();
        this.CanEditOrDelete = in.readByte() != 0;

        this.IsOwnCard = in.readByte() != 0;
        this.ContactTypeDesc = in.readString();
        this.DepartmentName = in.readString();
        this.MobilePhone = in.readString();
        this.Telephone = in.readString();
        this.Remark = in.readString();
        this.ShareUrl = in.readString();
        this.PicList = in.createStringArrayList();
        this.DistrictName = in.createStringArrayList();
        this.ContactTypeId = in.readInt();
        // readValue returns Object, so the cast restores the Integer. A null written by writeValue
        // comes back as null.
        this.NextCardId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.LastCardId = (Integer) in.readValue(Integer.class.getClassLoader());
        // readList fills an existing list rather than returning one, so the list is created first.
        this.DistrictId = new ArrayList<>();
        in.readList(this.DistrictId, Integer.class.getClassLoader());


    }

    /**
     * Required by the Parcelable contract. Android calls createFromParcel when unparcelling and
     * newArray for typed arrays.
     */
    public static final Creator<CardMessage> CREATOR = new Creator<CardMessage>() {
        @Override
        public CardMessage createFromParcel(Parcel in) {
            return new CardMessage(in);
        }

        @Override
        public CardMessage[] newArray(int size) {
            return new CardMessage[size];
        }
    };
}
