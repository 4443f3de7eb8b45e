package com.zennevan.dsgroupandroid.model;

/**
 * A contact person of an agent company.
 */
public class AgentContract {
    public String AgentCompanyContact;
    public String AgentCompanyPhone;
}
