package com.zennevan.dsgroupandroid.model.event;

/**
 * 用来解决登出问题
 *
 * @Class SignOut
 */
public class SignOut {
}
