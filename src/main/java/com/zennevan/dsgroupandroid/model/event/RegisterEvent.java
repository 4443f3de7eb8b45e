/*
 * Event that hands the Token obtained at registration to its receivers.
 */
package com.zennevan.dsgroupandroid.model.event;

import com.zennevan.dsgroupandroid.model.Token;

/**
 * 注册成功事件
 *
 * @Class RegisterEvent
 */
public class RegisterEvent {
    public Token token;
}
