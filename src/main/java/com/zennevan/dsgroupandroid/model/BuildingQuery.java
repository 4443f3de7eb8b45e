package com.zennevan.dsgroupandroid.model;

/**
 * Descreption:楼盘列表查询条件Bean
 */
public class BuildingQuery {
    public String cityName; //城市名称
    public String keyWords; //楼盘关键字查询，模糊匹配
    /**
     * Boxed types let a filter stay null, meaning unset. Unboxing an unset field into an int
     * throws NullPointerException.
     */
    public Integer priceCate; //价格分类ID
    public Integer districtId; //区域ID
    public Integer heightCateId; //层高分类
    public Integer subWayLine; //地铁线
    public Integer decorateTypeId; //装修类型
    public Integer rentType; //租用类型 1-整租 2-按人数
    public Integer minArea; //最小面积
    public Integer maxArea; //最大面积
    public Double minPrice; //最小价格
    public Double maxPrice; //最大价格
    public Integer priceOrdr; //价格排序 1-升序 2-降序
    public Integer minPersonNums; //最小人数
    public Integer maxPersonNums; //最大人数
    public Integer pageIndex; //页码
    public Integer pageSize; //每页显示数量
}
