package com.zennevan.dsgroupandroid.model;

import java.util.List;

/**
 * @Information 经纪人个人信息
 */
public class UserInfo {

    /**
     * Id : 342
     * Avatar : ico_panicon2.png
     * NickName : 20151231160315
     * Sex : 1
     * Phone :
     * CreateTime :
     * CreatePerson : 0
     * IsExpired : false
     * Referee : null
     * IsAuthenticate : 1
     * Rewards : 88
     * ProectedCustomerCount : 0
     * DealCount : 0
     * District : {"District":0}
     * InterestList : []
     * WeiXin : null
     * PicList : []
     * SelfIntroduction : 欢迎联系我！
     * CreditAmount : 0
     * Navigation : true
     */

    public int Id;
    public String Avatar;
    public String NickName;
    public int Sex;
    public String Phone;
    public int Rewards;
    /**
     * IsAuthenticate is a String, though the sample above shows the value 1.
     */
    public String IsAuthenticate;
    public int ProectedCustomerCount;
    public int DealCount;
    /**
     * District is an object, matching the nested {"District":0} sample.
     */
    public DistrictBean District;
    public String WeiXin;
    public String SelfIntroduction;
    public int CreditAmount;
    public boolean Navigation;
    public String UserName;
    public String Name;
    public String CoName;
    public String DepartmentName;
    public boolean IsInvestmentConsultant;
    public double DealArea;
    public boolean HasRecommeder;
    public String WorkStartDate;
    public String RealPhone;
    /**
     * Login token and role-switch flag of the signed-in user; an empty token means signed out.
     */
    public String token;
    public boolean CanChangeUserModel;

    /**
     * InterestList and PicList stay null when unset, not empty.
     */
    public List<Interest> InterestList;
    public List<String> PicList;

    /**
     * Holder for the nested District object; its District field defaults to 0.
     */
    public static class DistrictBean {
        /**
         * District : 0
         */
        public int District;
        public String DistrictName;
    }
}
