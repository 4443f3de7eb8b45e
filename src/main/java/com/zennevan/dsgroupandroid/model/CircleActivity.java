/*
 * Flat record of one circle activity with public fields and no behaviour. Dates and days of the
 * week stay as strings and ActivityId is a long. ActivityLongitude, ActivityLatitude and
 * SignDistance are plain doubles, so any distance check happens outside this class.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

/**
 * Descreption:圈子活动
 */
public class CircleActivity {
    public int ActivityApplyCount;
    public String ActivityApplyDeadline;
    public String ActivityName;
    public String ActivityDesc;
    public String ActivityBeginDate;
    public String ActivityBeginDayOfWeek;
    public String ActivityAddress;
    public String ActivityTypeName;
    public long    ActivityId;
    public String Pic;
    public int CommentCount;
    public int PraiseCount;
    public boolean IsEnd;
    public String ActivityState;
    public String ActivityEndDate;
    public String ActivityEndDayOfWeek;
    public boolean CanCancel;
    public boolean IsJoinActivity;
    /**
     * Lower and upper bounds kept as ints. Nothing here checks that ActivityMin is at most
     * ActivityMax.
     */
    public int ActivityMin;
    public int ActivityMax;
    public String ShareUrl;
    public String ActivityFee;
    public String AwardInfoUrl;
    public boolean HasAwardInfo;
    public boolean IsNeedSign;
    public double ActivityLongitude;
    public double ActivityLatitude;
    public double SignDistance;
    public List<String> PicList;
    public boolean IsSigned;
    public boolean CanApply;
}
