/*
 * Generic response envelope with lowercase code, msg and data fields carrying a typed payload T.
 */
package com.zennevan.dsgroupandroid.model.response;

public class OldResponse<T> {
    public int code;
    public String msg;
    public T data;
}
