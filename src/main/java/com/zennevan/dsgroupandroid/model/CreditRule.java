/*
 * One credit rule: an int RuleId with its title and description text.
 */
package com.zennevan.dsgroupandroid.model;

public class CreditRule {

    public String RuleTitle;
    public int RuleId;
    public String RuleDesc;
}
