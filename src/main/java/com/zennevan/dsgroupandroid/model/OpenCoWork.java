/*
 * Holds a result flag, a lock number and a message; Gson fills isOpen from the JSON key Result.
 */
package com.zennevan.dsgroupandroid.model;

import com.google.gson.annotations.SerializedName;

public class OpenCoWork {
    @SerializedName("Result")
    public boolean isOpen;
    public int LockNo;
    public String Msg;
}
