/*
 * One feed entry with author, praise, comment and picture data, which also tells a multi-type list
 * adapter which layout to use. The layout choice depends only on whether circleActivity is set,
 * not on ActivityId or ActivityName.
 */
package com.zennevan.dsgroupandroid.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class Dynamic implements MultiItemEntity {

    public static final int NO_ACTIVITY = 0;    //没有参与活动的动态
    public static final int HAVE_ACTIVITY = 1;    //参与活动的动态

    public String MomentId;
    public boolean IsQuintessence;
    public boolean IsTop;
    public String MomentName;
    public String CreateTime;
    public String CreateUserId;
    public String CreateUser;
    public String BannnerId;
    public String BannerName;
    public String CreateUserAvatar;
    public int PraiseCount;
    public boolean WetherPraise;
    /**
     * Null means the entry has no circle activity; getItemType relies on this one field alone.
     */
    public CircleActivity circleActivity;
    public int CommentCount;
    public long DynamicStateId;
    public String DynamicStateDesc;
    public String ActivityId;
    public String ActivityName;
    public List<ImageInfo> PicList;
    public List<CommentItem> CommentList;


    /**
     * Returns HAVE_ACTIVITY (1) whenever circleActivity is non-null, even if ActivityId is null;
     * an entry built without it reports NO_ACTIVITY (0).
     */
    @Override
    public int getItemType() {
        return circleActivity == null ? NO_ACTIVITY : HAVE_ACTIVITY;
    }


}
