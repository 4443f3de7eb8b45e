/*
 * Adds a list of LookHistory entries, named AgentHouseVisitHistory, to the fields inherited from
 * BasePage.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class LookHistoryList extends BasePage {
    public List<LookHistory> AgentHouseVisitHistory;
}
