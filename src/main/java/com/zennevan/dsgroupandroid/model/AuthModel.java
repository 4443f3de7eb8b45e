package com.zennevan.dsgroupandroid.model;

/**
 * Token reply of the lock cloud's sign-in.
 */
public class AuthModel {
    public String access_token;
    public int openid;
}
