/*
 * Builds the query map for an agent house list search from optional filters. Callers set only the
 * filters they want; createMap copies each filter that is not null under a key equal to its field
 * name, then always adds pageIndex and pageSize. The int position fields have starting values but
 * are never read by createMap, so they never reach the map.
 */
package com.zennevan.dsgroupandroid.model.querymap;

import android.util.ArrayMap;

/**
 * 经纪人列表查询
 *
 * @Class AgentHouseQuery
 */
public class AgentHouseQuery {
    public Integer type;//新建筑0新房1二手房2租房
    public Integer rentType;//01合租2月份3整租
    public Integer districtId;//行政区11东城区12西城区13朝阳区14丰台区15石景山区16海淀区17门头沟区18房山区19通州区20顺义区21昌平区22大兴区23怀柔区24平谷区25密云区26延庆区
    public Integer minArea;
    public Integer maxArea;
    public Double minPrice;
    public Double maxPrice;
    public Integer heightCateId;//1高层2中层3低层
    public Integer decorateTypeId;//1毛坯2简装修3精装修4豪华装修
    public String userInput;//查询
    public Integer priceCate;//1总价2单价3租金
    public Integer deliveryStandard;//1毛坯交房2非毛坯交房
    public Integer brokerageRate;//按佣金比例1需要
    public Integer dealStatus;//可售状态3销控
    public Integer houseScope;//0周边1商圈2全城 回话userinput查询
    public Integer houseType;//0回话1等钥匙
    public Integer customerId;//客户编号
    public Integer pageIndex;
    /**
     * Defaults to 10 rows per page unless the caller changes it.
     */
    public Integer pageSize=10;

    /**
     * Starts at -1, while typePos and scopePos start at 0; none of these five is copied by
     * createMap.
     */
    public int provincePos=-1;
    public int areaPos=-1;
    public int pricePos=-1;
    public int typePos=0;
    public int scopePos =0;

    /**
     * Returns a new map on each call, so changing the fields afterwards does not alter a map
     * already built.
     */
    public ArrayMap<String,Object> createMap(){
        ArrayMap<String,Object> arrayMap=new ArrayMap<>();
        // Each check skips only null; a set value such as 0 is still copied, so type 0 goes into
        // the map.
        if (type!=null){
            arrayMap.put("type",type);
        }
        if (rentType!=null){
            arrayMap.put("rentType",rentType);
        }
        if (districtId!=null){
            arrayMap.put("districtId",districtId);
        }
        if (minArea!=null){
            arrayMap.put("minArea",minArea);
        }
        if (maxArea!=null){
            arrayMap.put("maxArea",maxArea);
        }
        if (minPrice!=null){
            arrayMap.put("minPrice",minPrice);
        }
        if (maxPrice!=null){
            arrayMap.put("maxPrice",maxPrice);
        }
        if (heightCateId!=null){
            arrayMap.put("heightCateId",heightCateId);
        }
        if (decorateTypeId!=null){
            arrayMap.put("decorateTypeId",decorateTypeId);
        }
        if (userInput!=null){
            arrayMap.put("userInput",userInput);
        }
        if (priceCate!=null){
            arrayMap.put("priceCate",priceCate);
        }
        if (deliveryStandard!=null){
            arrayMap.put("deliveryStandard",deliveryStandard);
        }
        if (brokerageRate!=null){
            arrayMap.put("brokerageRate",brokerageRate);
        }
        if (dealStatus!=null){
            arrayMap.put("dealStatus",dealStatus);
        }
        if (houseScope!=null){
            arrayMap.put("houseScope",houseScope);
        }
        if (houseType!=null){
            arrayMap.put("houseType",houseType);
        }
        if (customerId!=null){
            arrayMap.put("customerId",customerId);
        }
        // Added without a null check, so if pageIndex was never set the map holds a null value
        // under this key. For example, type 1, userInput "abc" and pageIndex 2 give type,
        // userInput, pageIndex 2 and pageSize 10.
        arrayMap.put("pageIndex",pageIndex);
        arrayMap.put("pageSize",pageSize);
        return arrayMap;
    }
}
