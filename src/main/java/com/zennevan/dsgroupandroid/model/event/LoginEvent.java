/*
 * Event that hands the Token obtained at login to its receivers.
 */
package com.zennevan.dsgroupandroid.model.event;

import com.zennevan.dsgroupandroid.model.Token;

/**
 * 登录成功事件
 *
 * @Class LoginEvent
 */
public class LoginEvent {
    public Token token;
}
