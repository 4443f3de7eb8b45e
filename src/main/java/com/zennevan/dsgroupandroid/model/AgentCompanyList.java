package com.zennevan.dsgroupandroid.model;

import java.util.List;

/**
 * A page of agent companies.
 */
public class AgentCompanyList extends BasePage {
    public List<AgentCompany> AgentCompanyList;
}
