package com.zennevan.dsgroupandroid.model;

import java.util.List;

/**
 * An agent's profile, shown on the agent's page and in agent lists; the signed-in agent's copy is
 * also kept in the preferences as JSON.
 */
public class AgentMyInfo {
    public int CustomerId;
    public String AgentPic;
    public String AgentName;
    public String AgentCompany;
    public String MainBusiness;
    public String WorkingYear;
    public String District;
    public String AgentPhone;
    public String AgentPhoneWithStars;
    /**
     * Authentication state as display text, e.g. "已认证".
     */
    public String IsAuthenticate;
    /**
     * Follow state as display text: "关注" or "未关注".
     */
    public String UserConcernStatus;
    public int DealCount;
    public String SelfIntroduction;
    public List<String> PicList;
}
