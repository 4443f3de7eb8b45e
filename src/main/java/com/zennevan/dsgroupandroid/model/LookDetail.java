/*
 * Holds the detail of one house's withSee history: its name, deal result, picture paths and a list
 * of WithSeeDetail entries. Only WithSeeDetail implements Parcelable, so single entries can travel
 * through Android Bundles and Intents, while LookDetail itself cannot. The entry field names mix
 * snake_case and upper case to match the sample's keys.
 */
package com.zennevan.dsgroupandroid.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LookDetail {


    /**
     * WithSeeDetail : [{"house_id":1,"with_see_time":"2017-04-26 09:20:00","with_see_type":2,"customer_company_contact":null,"customer_company_phone":null,"customer_company_type":null,"agent_company_contact":null,"agent_company_name":null,"agent_company_phone":null,"with_see_info":"看房看房","visit_info":null,"visit_time":null,"with_see_result":1,
     * "DEPARTMENT_NAME":"","CH_NAME":"","housing_with_see_id":41,"AreaMin":"0.00","AreaMax":"50.00","PriceMin":"0.00","PriceMax":"50.00","Unsatisfactory":"地址或户型、面积、租金,周边环境"}]
     * HousePictures : ["/ImageServer/20170410/CZ170410loz0011.jpg","/ImageServer/20170410/CZ170410loz0012.jpg"]
     * HouseName : 测试房源三
     * DealResult : 我爱你
     */

    public String HouseName;
    public String DealResult;
    public List<WithSeeDetail> WithSeeDetail;
    public List<String> HousePictures;


    /**
     * Being static, this class needs no outer LookDetail instance, so CREATOR can build it from a
     * Parcel alone.
     */
    public static class WithSeeDetail  implements Parcelable{
        public int house_id;
        public String with_see_time;
        public int with_see_type;
        public String customer_company_contact;
        public String customer_company_phone;
        public String customer_company_type;
        public String agent_company_contact;
        public String agent_company_name;
        public String agent_company_phone;
        public String with_see_info;
        public String visit_info;
        public String visit_time;
        /**
         * with_see_result is an int code; the sample shows 1.
         */
        public int with_see_result;
        public String DEPARTMENT_NAME;
        public String CH_NAME;
        public int housing_with_see_id;
        public String AreaMin;
        public String AreaMax;
        public String PriceMin;
        public String PriceMax;
        /**
         * Unsatisfactory is one text that joins several reasons, unlike the list form used in
         * other models.
         */
        public String Unsatisfactory;

        @Override
        public int describeContents() {
            // Returns 0 because the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The ints use writeInt and the Strings use writeString, which accepts null, so null
            // fields come back as null.
            dest.writeInt(this.house_id);
            dest.writeString(this.with_see_time);
            dest.writeInt(this.with_see_type);
            dest.writeString(this.customer_company_contact);
            dest.writeString(this.customer_company_phone);
            dest.writeString(this.customer_company_type);
            dest.writeString(this.agent_company_contact);
            dest.writeString(this.agent_company_name);
            dest.writeString(this.agent_company_phone);
            dest.writeString(this.with_see_info);
            dest.writeString(this.visit_info);
            dest.writeString(this.visit_time);
            dest.writeInt(this.with_see_result);
            dest.writeString(this.DEPARTMENT_NAME);
            dest.writeString(this.CH_NAME);
            dest.writeInt(this.housing_with_see_id);
            dest.writeString(this.AreaMin);
            dest.writeString(this.AreaMax);
            dest.writeString(this.PriceMin);
            dest.writeString(this.PriceMax);
            dest.writeString(this.Unsatisfactory);
        }

        /**
         * A no-argument constructor kept on purpose; declaring the Parcel constructor removes the
         * implicit default one.
         */
        public WithSeeDetail() {
        }

        /**
         * Reads values back in write order. For example, the third value is with_see_type as an
         * int; reading a String there would shift every later field.
         */
        public WithSeeDetail(Parcel in) {
            this.house_id = in.readInt();
            this.with_see_time = in.readString();
            this.with_see_type = in.readInt();
            this.customer_company_contact = in.readString();
            this.customer_company_phone = in.readString();
            this.customer_company_type = in.readString();
            this.agent_company_contact = in.readString();
            this.agent_company_name = in.readString();
            this.agent_company_phone = in.readString();
            this.with_see_info = in.readString();
            this.visit_info = in.readString();
            this.visit_time = in.readString();
            this.with_see_result = in.readInt();
            this.DEPARTMENT_NAME = in.readString();
            this.CH_NAME = in.readString();
            this.housing_with_see_id = in.readInt();
            this.AreaMin = in.readString();
            this.AreaMax = in.readString();
            this.PriceMin = in.readString();
            this.PriceMax = in.readString();
            this.Unsatisfactory = in.readString();
        }

        /**
         * Android finds this public static field by the name CREATOR when rebuilding entries, and
         * newArray builds typed arrays of them.
         */
        public static final Creator<WithSeeDetail> CREATOR = new Creator<WithSeeDetail>() {
            @Override
            public WithSeeDetail createFromParcel(Parcel source) {
                return new WithSeeDetail(source);
            }

            @Override
            public WithSeeDetail[] newArray(int size) {
                return new WithSeeDetail[size];
            }
        };
    }
}
