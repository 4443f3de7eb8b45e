/*
 * Plain holder for one activity entry: id, title, text, list picture, link, dates, type, source
 * and an integer open mode.
 */
package com.zennevan.dsgroupandroid.model;

public class DsActivity {

    public int Id;
    public String Title;
    public String Description;
    public String ListPic;
    public String Url;
    public String CreateTime;
    public String ShortDate;
    public String TypeDesc;
    public String Source;
    public int OpenMode;


}
