/*
 * One participant: picture, name, nickname, join time and an int user count.
 */
package com.zennevan.dsgroupandroid.model;

public class Participants {
    public String CustomerPic;
    public String CustomerName;
    public String JoinTime; //加入时间
    public String CustomerNickName; //昵称
    public int UserCount; //用户数量
}
