/*
 * Holds one viewing history entry. It covers the visit id, the house and its id, the agent and
 * agent company, the consultant, and the customer with their demand ranges and descriptions. It
 * also holds the apply, unlock, sign-in and withSee times, the location with a distance, and three
 * permission flags. It implements Parcelable so it can pass between Android components.
 * writeToParcel and the Parcel constructor must stay in step.
 */
package com.zennevan.dsgroupandroid.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LookHistory implements Parcelable{


    /**
     * VistId : 1
     * HouseName : 测试房源三
     * AgentName : 调查
     * ApplyTime : 2017-01-05 15:00:00
     * UnlockTime : 2017-01-05 15:00:00
     * SignInTime : 2017-01-05 15:00:00
     * WithSeeTime : 2017-01-05 15:00:00
     * CanWriteHouseWithSeeRecord : false
     */

    public int VistId;
    /**
     * All the times and demand ranges are text; HouseId, Lat, Lng and HouseWithSignDistance are
     * the only numeric fields besides VistId.
     */
    public String HouseName;
    public String AgentName;
    public String AgentPhone;
    public String ApplyTime;
    public String UnlockTime;
    public String SignInTime;
    public String WithSeeTime;
    /**
     * The CanWrite flags each gate a separate record type.
     */
    public boolean CanWriteHouseWithSeeRecord;
    public String ConsultantName;
    public String ConsultantPhone;
    public String AgentCompanyName;
    public boolean CanWriteFollowRecord;
    public String CustomerMobilePhone;
    public String CustomerName;
    public String CustomerCompany;
    public String CustomerCompanyType;
    public String CustomerDemandDistrict;
    public String CustomerDemandDeliveryStandard;
    public String CustomerDemandAreaMin;
    public String CustomerDemandAreaMax;
    public String CustomerDemandUnitPriceMin;
    public String CustomerDemandUnitPriceMax;
    public int HouseId;
    /**
     * HouseWithSignDistance is a double kept next to the house's Lat/Lng coordinates.
     */
    public double HouseWithSignDistance;
    public double Lat;
    public double Lng;
    public String CustomerCompanyTypeDesc;
    public String CustomerDemandDistrictDesc;
    public String CustomerDemandDeliveryStandardDesc;
    public boolean CanWriteWithSeeInfo;

    /**
     * A no-argument constructor, needed because declaring the Parcel constructor removes the
     * implicit default one.
     */
    public LookHistory() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.VistId);
        dest.writeString(this.HouseName);
        dest.writeString(this.AgentName);
        dest.writeString(this.AgentPhone);
        dest.writeString(this.AgentCompanyName);
        dest.writeString(this.ConsultantName);
        dest.writeString(this.ConsultantPhone);
        dest.writeString(this.ApplyTime);
        dest.writeString(this.UnlockTime);
        dest.writeString(this.SignInTime);
        dest.writeString(this.WithSeeTime);
        // Each boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.CanWriteHouseWithSeeRecord ? (byte) 1 : (byte) 0);
        dest.writeByte(this.CanWriteFollowRecord ? (byte) 1 : (byte) 0);
        dest.writeString(this.CustomerMobilePhone);
        dest.writeString(this.CustomerName);
        dest.writeString(this.CustomerCompany);
        dest.writeString(this.CustomerCompanyType);
        dest.writeString(this.CustomerDemandDistrict);
        dest.writeString(this.CustomerDemandDeliveryStandard);
        dest.writeString(this.CustomerDemandAreaMin);
        dest.writeString(this.CustomerDemandAreaMax);
        dest.writeString(this.CustomerDemandUnitPriceMin);
        dest.writeString(this.CustomerDemandUnitPriceMax);
        dest.writeInt(this.HouseId);
        // The three doubles are written in a row, in the same order the constructor reads them.
        dest.writeDouble(this.HouseWithSignDistance);
        dest.writeDouble(this.Lat);
        dest.writeDouble(this.Lng);
        dest.writeString(this.CustomerCompanyTypeDesc);
        dest.writeString(this.CustomerDemandDistrictDesc);
        dest.writeString(this.CustomerDemandDeliveryStandardDesc);
        dest.writeByte(this.CanWriteWithSeeInfo ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the exact write sequence. For example, the twelfth value is the byte for
     * CanWriteHouseWithSeeRecord and the thirteenth is the byte for CanWriteFollowRecord.
     */
    public LookHistory(Parcel in) {
        this.VistId = in.readInt();
        this.HouseName = in.readString();
        this.AgentName = in.readString();
        this.AgentPhone = in.readString();
        this.AgentCompanyName = in.readString();
        this.ConsultantName = in.readString();
        this.ConsultantPhone = in.readString();
        this.ApplyTime = in.readString();
        this.UnlockTime = in.readString();
        this.SignInTime = in.readString();
        this.WithSeeTime = in.readString();
        // Any non-zero byte reads as true, so the 1/0 written above round-trips.
        this.CanWriteHouseWithSeeRecord = in.readByte() != 0;
        this.CanWriteFollowRecord = in.readByte() != 0;
        this.CustomerMobilePhone = in.readString();
        this.CustomerName = in.readString();
        this.CustomerCompany = in.readString();
        this.CustomerCompanyType = in.readString();
        this.CustomerDemandDistrict = in.readString();
        this.CustomerDemandDeliveryStandard = in.readString();
        this.CustomerDemandAreaMin = in.readString();
        this.CustomerDemandAreaMax = in.readString();
        this.CustomerDemandUnitPriceMin = in.readString();
        this.CustomerDemandUnitPriceMax = in.readString();
        this.HouseId = in.readInt();
        this.HouseWithSignDistance = in.readDouble();
        this.Lat = in.readDouble();
        this.Lng = in.readDouble();
        this.CustomerCompanyTypeDesc = in.readString();
        this.CustomerDemandDistrictDesc = in.readString();
        this.CustomerDemandDeliveryStandardDesc = in.readString();
        this.CanWriteWithSeeInfo = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances from a Parcel and to
     * allocate arrays of them.
     */
    public static final Creator<LookHistory> CREATOR = new Creator<LookHistory>() {
        @Override
        public LookHistory createFromParcel(Parcel source) {
            return new LookHistory(source);
        }

        @Override
        public LookHistory[] newArray(int size) {
            return new LookHistory[size];
        }
    };
}
