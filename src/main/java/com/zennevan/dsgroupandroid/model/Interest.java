package com.zennevan.dsgroupandroid.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An interest tag of a user profile; isSelect is the client's selection. The user's tags are
 * passed to the tag editor as an Intent extra, so it is Parcelable.
 */
public class Interest implements Parcelable {
    public int Id;
    public String Name;
    public boolean isSelect;

    public Interest() {
    }

    protected Interest(Parcel in) {
        Id = in.readInt();
        Name = in.readString();
        isSelect = in.readByte() != 0;
    }

    public static final Creator<Interest> CREATOR = new Creator<Interest>() {
        @Override
        public Interest createFromParcel(Parcel in) {
            return new Interest(in);
        }

        @Override
        public Interest[] newArray(int size) {
            return new Interest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(Name);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
}
