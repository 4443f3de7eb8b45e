/*
 * Login parameters: credential strings plus int source and app ids that default to 0 when unset.
 */
package com.zennevan.dsgroupandroid.model.body;

/**
 * 登录请求参数
 */
public class LoginBody {
    /**
     * Phone : 2
     * VerifyCode : 2
     * Pwd : 22
     * SourceId : 3
     * AppId : 4
     */

    public String Phone;
    public String VerifyCode;
    public String Pwd;
    public int SourceId;
    public int AppId;
    public String UserName;
}
