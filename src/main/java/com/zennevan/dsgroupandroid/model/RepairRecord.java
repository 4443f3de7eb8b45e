package com.zennevan.dsgroupandroid.model;

public class RepairRecord {
    public int ReportRepairsId;	//int	报修id
    public String RepairProblem;	//nvarchar(100)	报修问题标题
    public int CustomerId;	//int	报修人id
    public String HouseName;	//varchar(50)	房屋名
    public String ReportTime;	//varchar(50)	报修时间
    public String CompleteTime;	//varchar(50)	完成时间
    /**
     * An unset int reads 0, which matches none of the four status codes.
     */
    public int DealStatus; //int  维修状态 1、维修中 2、挂起 3、维修完成 4、关闭

}
