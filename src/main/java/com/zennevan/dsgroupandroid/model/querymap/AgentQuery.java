/*
 * Builds the query map for an agent search from optional filters. createMap copies each of the six
 * filter fields that is not null under its own field name, then always adds pageIndex and
 * pageSize.
 */
package com.zennevan.dsgroupandroid.model.querymap;

import android.util.ArrayMap;

/**
 * 经纪人查询
 *
 * @Class AgentQuery
 */

public class AgentQuery {
    public Integer mainBusiness;
    public Integer districtId;
    public Integer minWorkYear;
    public Integer maxWorkYear;
    public String userInput;
    public Integer pageIndex;
    public Integer priceCate;//1总价2单价租金
    /**
     * Defaults to 10, so pageSize is present in every built map.
     */
    public Integer pageSize=10;

    /**
     * With only districtId 13 and pageIndex 1 set, the result holds districtId 13, pageIndex 1 and
     * pageSize 10.
     */
    public ArrayMap<String,Object> createMap(){
        ArrayMap<String,Object> arrayMap=new ArrayMap<>();
        if (mainBusiness!=null){
            arrayMap.put("mainBusiness",mainBusiness);
        }
        if (districtId!=null){
            arrayMap.put("districtId",districtId);
        }
        if (minWorkYear!=null){
            arrayMap.put("minWorkYear",minWorkYear);
        }
        if (maxWorkYear!=null){
            arrayMap.put("maxWorkYear",maxWorkYear);
        }
        if (userInput!=null){
            arrayMap.put("userInput",userInput);
        }
        if (priceCate!=null){
            arrayMap.put("priceCate",priceCate);
        }
        // Put without a null check, so an unset pageIndex goes in as null.
        arrayMap.put("pageIndex",pageIndex);
        arrayMap.put("pageSize",pageSize);
        return arrayMap;
    }
}
