/*
 * An EaseUser whose only constructor lowercases the given name before handing it to EaseUser.
 */
package com.zennevan.dsgroupandroid.model;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {
    public RobotUser(String userName) {
        super(userName.toLowerCase());
    }
}
