/*
 * Describes one available app version as returned data. VersionCode is a string, so ordering by
 * text would put "10" before "9". isShow starts as false and marks whether this update has already
 * been displayed.
 */
package com.zennevan.dsgroupandroid.model;

public class Update {

    public int Id;
    public String VersionCode;
    public String Description;
    /**
     * 推送类型
     */
    public int UpgradeType;
    /**
     * 安卓端
     */
    public int AppType;
    public String DownloadUrl;
    public String CreateTime;
    public int CreateUserId ;
    public String UpdateTime;
    public int UpdateUserId ;
    public int DeleteStatus ;

    /**
     * 是否已经显示过的标示
     */
    public boolean isShow;
}
