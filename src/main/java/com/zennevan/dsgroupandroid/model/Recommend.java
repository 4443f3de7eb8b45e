package com.zennevan.dsgroupandroid.model;

public class Recommend {
    public  int	CustomerId;	//int	用户ID
    public  String Phone;	//varchar(50)	用户电话号码
    public  String CustomerName;	//nvarchar(50)	用户昵称
    public  String CustomerPic;	//varchar(200)	用户头像
    public  String DepartmentName;	//varchar(200)	部门名称

    /**
     * Starts false until set, independent of the fields above.
     */
    public boolean isRecommend;

}
