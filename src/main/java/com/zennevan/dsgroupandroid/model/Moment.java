/*
 * Plain holder for one moment entry, with its text, pictures, counts and the current user's
 * favourite and join flags; MomentId is a long, not an int.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class Moment {
    public long MomentId;
    public String Pic;
    public int UserCount;
    public String CreateTime;
    public String MomentType;
    public String MomentLabel;
    public String MomentName;
    public String MomentDesc;
    public int CommentCount;
    public String Icon;
    public boolean IsUserFavorite;
    public int PraiseCount;
    public boolean IsJoinMoment;
    public List<String> PicList;
    public int DynamicState;//0未发布还能删除1已发布要删除warning
}
