/*
 * Card validation reply: a repeat flag, a message, and an int card id that reads 0 if not sent.
 */
package com.zennevan.dsgroupandroid.model;

public class ValidateCard {
    public boolean IsRepeat;
    public String  Msg;
    /**
     * 空时新增，否则是更新的名片ID
     */
    public int BusinessCardInfoId;
}
