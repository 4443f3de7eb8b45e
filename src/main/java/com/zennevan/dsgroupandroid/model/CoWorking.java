/*
 * Holds one page of co-working rooms with paging counters and a ServerDate string, and Gson fills
 * details from the JSON key Data. Each CoWorkDetail is Parcelable, so one room can be passed
 * between Android components along with its facilities. writeToParcel ends with writeList, which
 * writes each Facility through its own Parcelable code, and the Parcel constructor rebuilds that
 * list using Facility's class loader. The write and read sequences in both classes must match
 * field for field.
 */
package com.zennevan.dsgroupandroid.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CoWorking {

    /**
     * Paging counters are stored exactly as received. None of them is derived from the details
     * list here.
     */
    public int PageIndex;
    public int PageSize;
    public int TotalPage;
    public int TotalRecord;

    public String ServerDate;
    @SerializedName("Data")
    public List<CoWorkDetail> details;

    public static class CoWorkDetail implements Parcelable {

        public int MeetingroomId;
        public String MeetingroomName;
        public String RoomTypeName;
        public int ProposalNumber;
        public double UnitPrice;
        public String Picture;
        public String Area;
        public int Floor;
        public String RoomNumber;
        public String BusinessName;
        public String DistrictName;
        public String Address;
        public double Lat;
        public double Lng;
        public String OpenTime;
        public String EndTime;
        public String ServerDate;
        /**
         * Gson reads this field from the key LatyoutList exactly as written. Renaming the Java
         * field does not change parsing, but editing the annotation string does.
         */
        @SerializedName("LatyoutList")
        public List<Facility> facilityList;

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // This sequence is the parcel format. CoWorkDetail(Parcel) reads the ints, doubles and
            // strings back in this exact order, and because nothing is tagged by name, one
            // mismatch shifts every later field.
            parcel.writeInt(this.MeetingroomId);
            parcel.writeString(this.MeetingroomName);
            parcel.writeString(this.RoomTypeName);
            parcel.writeInt(this.ProposalNumber);
            parcel.writeDouble(this.UnitPrice);
            parcel.writeString(this.Picture);
            parcel.writeString(this.Area);
            parcel.writeInt(this.Floor);
            parcel.writeString(this.RoomNumber);
            parcel.writeString(this.BusinessName);
            parcel.writeString(this.DistrictName);
            parcel.writeString(this.Address);
            parcel.writeDouble(this.Lat);
            parcel.writeDouble(this.Lng);
            parcel.writeString(this.OpenTime);
            parcel.writeString(this.EndTime);
            parcel.writeString(this.ServerDate);
            // writeList records each Facility's class name so readList can find Facility.CREATOR.
            // A null facilityList comes back as an empty list, because the constructor always
            // creates one.
            parcel.writeList(this.facilityList);
        }

        /**
         * No-argument constructor, so Gson and other code can create an instance without a parcel.
         */
        public CoWorkDetail() {
        }

        public CoWorkDetail(Parcel in) {
            this.MeetingroomId = in.readInt();
            this.MeetingroomName = in.readString();
            this.RoomTypeName = in.readString();
            this.ProposalNumber = in.readInt();
            this.UnitPrice = in.readDouble();
            this.Picture = in.readString();
            this.Area = in.readString();
            this.Floor = in.readInt();
            this.RoomNumber = in.readString();
            this.BusinessName = in.readString();
            this.DistrictName = in.readString();
            this.Address = in.readString();
            this.Lat = in.readDouble();
            this.Lng = in.readDouble();
            this.OpenTime = in.readString();
            this.EndTime = in.readString();
            this.ServerDate = in.readString();
            // readList only appends into an existing list, so the list must be created before
            // reading.
            this.facilityList = new ArrayList<Facility>();
            in.readList(this.facilityList, Facility.class.getClassLoader());
        }

        /**
         * Android calls createFromParcel to rebuild a room and newArray for typed arrays.
         */
        public static final Creator<CoWorkDetail> CREATOR = new Creator<CoWorkDetail>() {
            @Override
            public CoWorkDetail createFromParcel(Parcel source) {
                return new CoWorkDetail(source);
            }

            @Override
            public CoWorkDetail[] newArray(int size) {
                return new CoWorkDetail[size];
            }
        };

        /**
         * One facility with Id, Name and Icon. It is Parcelable so it can travel inside the
         * parent's facilityList.
         */
        public static class Facility implements Parcelable {
            public int Id;
            public String Name;
            public String Icon;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int flags) {
                // Written as Id, then Name, then Icon, which is the order Facility(Parcel) reads
                // them.
                parcel.writeInt(this.Id);
                parcel.writeString(this.Name);
                parcel.writeString(this.Icon);
            }

            public Facility() {
            }

            public Facility(Parcel in) {
                this.Id = in.readInt();
                this.Name = in.readString();
                this.Icon = in.readString();
            }

            /**
             * Used by readList in the parent to rebuild each facility from the parcel.
             */
            public static final Creator<Facility> CREATOR = new Creator<Facility>() {
                @Override
                public Facility createFromParcel(Parcel source) {
                    return new Facility(source);
                }

                @Override
                public Facility[] newArray(int size) {
                    return new Facility[size];
                }
            };
        }
    }


}
