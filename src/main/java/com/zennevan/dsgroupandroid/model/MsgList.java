/*
 * Adds a list of Msg reminders, named RemindList, to the fields inherited from BasePage.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class MsgList extends BasePage {
    public List<Msg> RemindList;
}
