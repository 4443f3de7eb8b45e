/*
 * Adds a list of LookProtect records, named AgentHouseVisitProtectedList, to the fields inherited
 * from BasePage.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class LookProtectList extends BasePage {
    public List<LookProtect> AgentHouseVisitProtectedList;
}
