/*
 * Holds a username and a password as plain strings.
 */
package com.zennevan.dsgroupandroid.model;

public class LockUser {
    public String username;
    public String password;
}
