/*
 * Generic response envelope: an integer status code, a message and a payload of type T.
 */
package com.zennevan.dsgroupandroid.model.response;

/**
 * @Description: 新的网络请求返回的基本数据
 */
public class HttpResponse<T> {

    public int Code;
    public String Msg;
    public T Data;
}
