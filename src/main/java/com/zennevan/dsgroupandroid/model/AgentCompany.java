package com.zennevan.dsgroupandroid.model;

/**
 * An agent company, as listed and as shown on its detail page.
 */
public class AgentCompany {
    public int AgentCompanyId;
    public String AgentCompanyName;
    public String AgentCompanyFullName;
    public String AgentCompanyIntroduction;
    public String District;
    public String MainBusiness;
    public String Pic;
    public String WebSite;
    public int AgentCount;
}
