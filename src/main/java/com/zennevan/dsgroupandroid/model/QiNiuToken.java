/*
 * Wraps one Token String; nothing here parses or checks it.
 */
package com.zennevan.dsgroupandroid.model;

public class QiNiuToken {
    public String Token;
}
