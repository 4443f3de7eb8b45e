/*
 * Wraps the single mobile string sent for number validation.
 */
package com.zennevan.dsgroupandroid.model.body;

/**
 * 验证手机号码
 */
public class MobileNumberBody {
    public String mobile;
}
