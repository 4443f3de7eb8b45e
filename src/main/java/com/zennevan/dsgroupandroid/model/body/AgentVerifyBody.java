/*
 * Agent verification form that can be passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor write and read the same twelve values in the same
 * order. Nullable Integer fields go through writeValue and readValue so null survives the trip,
 * while Recommender is a primitive int. A new field must be added at the same position in both
 * methods.
 */
package com.zennevan.dsgroupandroid.model.body;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @Information 经纪人认证的，实体类
 */
public class AgentVerifyBody implements Parcelable {
    /**
     * AgentCompanyName :
     * AgentCompanyAddress :
     * MainBusiness : DropDown(选择的下拉框id)
     * WorkStartDate : （开始工作时间）
     * SelfIntroduction : （个人简介）
     * BusinessCard : （名片）
     * JoinTime :
     * AgentName : （名称）
     * AgentPhone : （手机）
     */

    public String AgentCompanyName;
    public String AgentCompanyAddress;
    public Integer MainBusiness;
    public String WorkStartDate;
    public String SelfIntroduction;
    public String BusinessCard;
    public String JoinTime;
    public String AgentName;
    public String AgentPhone;
    public Integer District;
    public List<String> LivingPhoto;
    public int Recommender;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.AgentCompanyName);
        dest.writeString(this.AgentCompanyAddress);
        // writeValue tags the value's type, so a null MainBusiness comes back as null rather than
        // 0.
        dest.writeValue(this.MainBusiness);
        dest.writeString(this.WorkStartDate);
        dest.writeString(this.SelfIntroduction);
        dest.writeString(this.BusinessCard);
        dest.writeString(this.JoinTime);
        dest.writeString(this.AgentName);
        dest.writeString(this.AgentPhone);
        dest.writeValue(this.District);
        // writeStringList also encodes a null list, and createStringArrayList returns that as
        // null.
        dest.writeStringList(this.LivingPhoto);
        dest.writeInt(this.Recommender);
    }

    public static final Creator<AgentVerifyBody> CREATOR = new Creator<AgentVerifyBody>() {
        @Override
        public AgentVerifyBody createFromParcel(Parcel in) {
            return new AgentVerifyBody(in);
        }

        @Override
        public AgentVerifyBody[] newArray(int size) {
            return new AgentVerifyBody[size];
        }
    };

    /**
     * The explicit no-arg constructor is required because the Parcel constructor would otherwise
     * remove the default one.
     */
    public AgentVerifyBody() {
    }

    public AgentVerifyBody(Parcel in) {
        this.AgentCompanyName = in.readString();
        this.AgentCompanyAddress = in.readString();
        // readValue gets the Integer class loader, and the cast matches the boxed value that
        // writeValue stored.
        this.MainBusiness = (Integer) in.readValue(Integer.class.getClassLoader());
        this.WorkStartDate = in.readString();
        this.SelfIntroduction = in.readString();
        this.BusinessCard = in.readString();
        this.JoinTime = in.readString();
        this.AgentName = in.readString();
        this.AgentPhone = in.readString();
        this.District = (Integer) in.readValue(Integer.class.getClassLoader());
        this.LivingPhoto  = in.createStringArrayList( );
        this.Recommender = in.readInt();
    }
}
