/*
 * Holds two message and value pairs whose names differ only in letter case; Value is text, while
 * value is an Integer that can be null.
 */
package com.zennevan.dsgroupandroid.model;

public class LookJurisdiction {
    public String Msg;                //消息
    public String Value;                  //状态码，0为允许进入带看页面，100为没有带看权限，200为没有完成会员设置
    public String msg;                  //返回消息
    public Integer value;                  //保护客户，0为成功，大于0的值为失败
}
