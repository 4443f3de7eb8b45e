/*
 * Holds a date string, content text and an int type code.
 */
package com.zennevan.dsgroupandroid.model;

public class ServiceModel {
    public String Date;
    public String Content;
    public int Type;
}
