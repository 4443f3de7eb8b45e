/*
 * Holds the detail of one rent contract. It covers the sign date and parties, the contact and
 * operator phones, the houses as comma-joined id and name strings, rent and property prices per
 * month and per unit, area, the start and end dates, the roles, the signers and the picture list.
 * All scalars are display strings with their units attached.
 */
package com.zennevan.dsgroupandroid.model;

import java.io.Serializable;
import java.util.List;

public class HousingWithSeeRentContractDetailBean implements Serializable {

    /**
     * signDate : 2017-07-05
     * houseIdList : 585-5488,43-489
     * rentMonthPrice : 145.96 ￥/月/平方米
     * propertyMonthPrice : 12.00 ￥/月/平方米
     * houseNameList : 号楼-单元001-203,1号楼 102
     * rentUnitPrice : 77.00 ￥/平方米/日
     * propertyUnitPrice : 12.00 ￥/平方米/月
     * signCompanyName : Test1
     * customerCompanyName : 生活垃圾
     * startDate : 2017-07-13
     * area : 574.00 ㎡
     * endDate : 2020-07-05
     * contractId : 4
     * contractRoleNames : 承租方,起租方
     */

    public String signDate;
    public String contact;
    public String contactMobilePhone;
    /**
     * The sample holds two ids and two names; they match up by their position after splitting on
     * commas.
     */
    public String houseIdList;
    public String rentMonthPrice;
    public String propertyMonthPrice;
    public String houseNameList;
    /**
     * rentUnitPrice and propertyUnitPrice use different time bases in the sample (per day versus
     * per month), so compare them only after normalising.
     */
    public String rentUnitPrice;
    public String propertyUnitPrice;
    public String signOperatorPhone;
    public String signOperator;
    public String signCompanyName;
    public String customerCompanyName;
    public String startDate;
    public String area;
    public String endDate;
    public String contractId;
    /**
     * contractRoleNames joins several role names with commas, as the sample shows.
     */
    public String contractRoleNames;

    public List<SignersBean> signers;

    public List<String> pics;

    /**
     * This has the same shape as the signer type in HousingWithSeeRentContractBean but is a
     * separate type.
     */
    public static class SignersBean implements Serializable {
        public String customerId;
        public String roleNames;
        public String name;
        public String phone;
    }

}
