/*
 * Carries one viewing record and lets Android pass it between components by flattening it into a
 * Parcel. writeToParcel writes all sixteen fields in a fixed order, and the Parcel constructor,
 * called through CREATOR, reads them back in that same order. The two sequences must stay in step,
 * because a Parcel stores no field names and a single mismatch shifts every later value into the
 * wrong field.
 */
package com.zennevan.dsgroupandroid.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LookRecord implements Parcelable {

    public int housing_with_see_id;                //客户保护中文id
    public String house_pictures;                //楼宇图片
    public int house_id;                   //房间官号id
    public String house_name;           //房间官号名称
    public String with_see_time;           //带看时间
    public String CH_NAME;             //  顾客姓名
    public String DEPARTMENT_NAME;    // 所属部门
    public String name;             // 业务员姓名
    public String deal_result;      // 是否成交
    public int contract_id;             // 合同id
    public String create_user_time;//签约时间
    public String sign_operator;  //签约人
    public String sign_operator_phone; //签约人电话
    public int customer_id; //顾客id
    public String house_name_list;//房间姓名
    public String house_id_list;//房间id


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Adding a field means adding a write here and a matching read at the same position in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.housing_with_see_id);
        dest.writeString(this.house_pictures);
        dest.writeInt(this.house_id);
        dest.writeString(this.house_name);
        dest.writeString(this.with_see_time);
        dest.writeString(this.CH_NAME);
        dest.writeString(this.DEPARTMENT_NAME);
        dest.writeString(this.name);
        dest.writeString(this.deal_result);
        dest.writeInt(this.contract_id);
        dest.writeString(this.create_user_time);
        dest.writeString(this.sign_operator);
        dest.writeString(this.sign_operator_phone);
        dest.writeInt(this.customer_id);
        dest.writeString(this.house_name_list);
        dest.writeString(this.house_id_list);
    }

    public LookRecord() {
    }

    /**
     * Reads ints and strings in exactly the order writeToParcel wrote them; a string written as
     * null comes back as null.
     */
    public LookRecord(Parcel in) {
        this.housing_with_see_id = in.readInt();
        this.house_pictures = in.readString();
        this.house_id = in.readInt();
        this.house_name = in.readString();
        this.with_see_time = in.readString();
        this.CH_NAME = in.readString();
        this.DEPARTMENT_NAME = in.readString();
        this.name = in.readString();
        this.deal_result = in.readString();
        this.contract_id = in.readInt();
        this.create_user_time = in.readString();
        this.sign_operator = in.readString();
        this.sign_operator_phone = in.readString();
        this.customer_id = in.readInt();
        this.house_name_list = in.readString();
        this.house_id_list = in.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild single records and arrays of records when it
     * unparcels them.
     */
    public static final Parcelable.Creator<LookRecord> CREATOR = new Parcelable.Creator<LookRecord>() {
        @Override
        public LookRecord createFromParcel(Parcel source) {
            return new LookRecord(source);
        }

        @Override
        public LookRecord[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the framework to fill.
            return new LookRecord[size];
        }
    };
}
