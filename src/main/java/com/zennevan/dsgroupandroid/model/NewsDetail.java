/*
 * Plain holder for the fields of one news item. The fields typed Object can hold any value, so
 * readers must check the runtime type before casting them. All of the times are kept as strings,
 * so they need parsing before any date comparison.
 */
package com.zennevan.dsgroupandroid.model;

public class NewsDetail {
    public int ModuleCateId;
    public int Id;
    public String Title;
    public Object ModuleCateDesc;
    public String ListPic;
    public String Remark;
    public String Description;
    public int ContentTypeId;
    public Object ContentTypeDesc;
    public int OpenMode;
    public String Url;
    public String Source;
    public int ContentOrder;
    public String CreateTime;
    public Object CreateTimeDesc;
    public int CreateUserId;
    public Object CreateUserDesc;
    public String UpdateTime;
    public int UpdateUserId;
    public int DeleteStatus;
    public String ShortDate;
    public Object ModuleTypeArrId;
    public int AuditUserId;
    public Object BrowseCount;
    public String Content;
    public String StatusId;
    public String AuditTime;
    public String AuditResult;
}
