package com.zennevan.dsgroupandroid.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Agent details read from a business card picture. It travels between the verification steps as
 * an Intent extra, so it is Parcelable. BusinessCard holds the uploaded picture's key.
 */
public class AgentVerify implements Parcelable {
    public String AgentName;
    public String Company;
    public String Phone;
    public String BusinessCard;

    public AgentVerify() {
    }

    protected AgentVerify(Parcel in) {
        AgentName = in.readString();
        Company = in.readString();
        Phone = in.readString();
        BusinessCard = in.readString();
    }

    public static final Creator<AgentVerify> CREATOR = new Creator<AgentVerify>() {
        @Override
        public AgentVerify createFromParcel(Parcel in) {
            return new AgentVerify(in);
        }

        @Override
        public AgentVerify[] newArray(int size) {
            return new AgentVerify[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AgentName);
        dest.writeString(Company);
        dest.writeString(Phone);
        dest.writeString(BusinessCard);
    }
}
