/*
 * Delivery address that can be passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must keep the same order: the int id, four strings, then the int
 * default flag. A mismatch silently shifts values into the wrong fields.
 */
package com.zennevan.dsgroupandroid.model.body;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressBody implements Parcelable{
    public int DeliveryAddressId;
    public String DeliveryAddress;
    public String Consignee;
    public String MobilePhone;
    public String PostCode;
    public int IsDefault;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(DeliveryAddressId);
        dest.writeString(DeliveryAddress);
        dest.writeString(Consignee);
        dest.writeString(MobilePhone);
        dest.writeString(PostCode);
        dest.writeInt(IsDefault);
    }

    /**
     * The framework uses CREATOR to rebuild instances; newArray only allocates, leaving every slot
     * null.
     */
    public static final Creator<AddressBody> CREATOR = new Creator<AddressBody>() {
        @Override

        public AddressBody createFromParcel(Parcel source) {
            return new AddressBody (source);
        }
        @Override
        public AddressBody[] newArray(int size) {
            return new AddressBody[size];
        }
    };

    /**
     * The explicit no-arg constructor is required because declaring the Parcel constructor removes
     * the implicit default one.
     */
    public AddressBody() {
    }

    public AddressBody(Parcel in) {
        this.DeliveryAddressId = in.readInt();
        this.DeliveryAddress = in.readString();
        this.Consignee = in.readString();
        this.MobilePhone = in.readString();
        this.PostCode = in.readString();
        this.IsDefault = in.readInt();
    }
}
