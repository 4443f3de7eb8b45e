package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class RepairRecordDetail {
    public String RepairProblem;//nvarchar(100)	报修问题标题
    public String CustomerName;//	nvarchar(50)	报修人名字
    public String CustomerPhone;// varchar(25)	电话
    public String HouseName;// varchar(50)	房屋名
    /**
     * BuildingId and HouseId are boxed and may be null; unboxing a null into an int throws
     * NullPointerException.
     */
    public Integer BuildingId;//   int	楼栋id
    /**
     * DealStatus is a primitive int, so an unset value reads 0, outside codes 1 to 4.
     */
    public int DealStatus;// 1、维修中 2、挂起 3、维修完成 4、关闭
    public Integer HouseId;// 	int	房屋id
    public String Address;// nvarchar(255)	地址
    public String ReportTime;// varchar(50)	报修时间
    public String LastTime;// varchar(50)	完成时间

    public List<String> HousePicList;// string []    房屋图片列表
    public List<String> PicList;//       string []    报修图片列表

    public List<RepairsDealsBean> RepairsDeals;
    public List<OperationsBean> Operations;


    public static class OperationsBean {
        public String Name;//   nvarchar(50)      名字
        public String Phone;//   varchar(50)      电话
    }

    public static class RepairsDealsBean {
        public String DealMan;//   nvarchar(50)      处理人
        public String DealContent;//   nvarchar(255)      内容
        public String DealTime;//   varchar(50)       处理时间
    }
}
