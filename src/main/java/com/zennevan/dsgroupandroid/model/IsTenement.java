/*
 * Holds a single IsShow flag that matches the sample key.
 */
package com.zennevan.dsgroupandroid.model;

public class IsTenement {
    /*"IsShow": true*/
    public boolean IsShow;
}
