/*
 * Validation error with an int Type code and a message text.
 */
package com.zennevan.dsgroupandroid.model;

public class VerifyError {
    /**
     * 0:标题错误
     * 1:内容错误
     */
    public int Type;
    public String Message;
}
