/*
 * One log entry with a URL, a description, a time and a user name, all Strings.
 */
package com.zennevan.dsgroupandroid.model;

public class ReportRecord {

    public String LogUrl;
    public String Descrtiption;
    public String Time;
    public String UserName;
}
