/*
 * Login response holding the token, user type, company, user name and role-switch settings, with
 * AgentAuthenticateStatus as a string code. The nested Role enum's ordinals run Agent 0, Depth 1,
 * Tenement 2.
 */
package com.zennevan.dsgroupandroid.model;

public class Token {
    public String token;
    public int Type;
    public String CompanyName;
    public boolean CanChangeUserModel;
    public int UserModel;
    public String CustomerName;

    /**
     * 经纪人独有的属性，代表该经纪人信息是否已经审核了
     * 0:未认证
     * 1:认证中
     * 2:已认证
     * 3:认证失败
     */
    public String AgentAuthenticateStatus;

    public enum Role {
        Agent,
        Depth,
        Tenement;
    }
}
