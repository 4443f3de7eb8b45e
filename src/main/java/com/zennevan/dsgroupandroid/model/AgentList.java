package com.zennevan.dsgroupandroid.model;

import java.util.List;

/**
 * A page of agents.
 */
public class AgentList extends BasePage {
    public List<AgentMyInfo> AgentInfoList;
}
