package com.zennevan.dsgroupandroid.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A photo or video taken at an activity. Path is the picture; PathForVedio (the server's
 * spelling) is the video, empty for photos. The player screen gets it as an Intent extra, so it
 * is Parcelable.
 */
public class ActivitySidelights implements Parcelable {
    public String Path;
    public String PathForVedio;

    public ActivitySidelights() {
    }

    protected ActivitySidelights(Parcel in) {
        Path = in.readString();
        PathForVedio = in.readString();
    }

    public static final Creator<ActivitySidelights> CREATOR = new Creator<ActivitySidelights>() {
        @Override
        public ActivitySidelights createFromParcel(Parcel in) {
            return new ActivitySidelights(in);
        }

        @Override
        public ActivitySidelights[] newArray(int size) {
            return new ActivitySidelights[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Path);
        dest.writeString(PathForVedio);
    }
}
