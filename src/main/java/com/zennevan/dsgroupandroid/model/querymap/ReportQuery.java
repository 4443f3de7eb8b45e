/*
 * Builds the query map for a report search. createMap leaves out any of the five text filters that
 * is null or empty, but always adds searchCondition, pageIndex and pageSize.
 */
package com.zennevan.dsgroupandroid.model.querymap;

import android.text.TextUtils;
import android.util.ArrayMap;

/**
 * 报备查询
 *
 * @Class ReportQuery
 */
public class ReportQuery {
    public String userInput;
    public int pageIndex=1;
    public int pageSize=10;
    public String statusId;
    public String name;
    /**
     * Starts as an empty string rather than null, and createMap puts it with no check.
     */
    public String searchCondition="";
    public String userId;
    public  String settleId;

    public ArrayMap<String,Object> createMap(){
        ArrayMap<String,Object> arrayMap=new ArrayMap<>();
        if (!TextUtils.isEmpty(userInput)){
            arrayMap.put("userInput",userInput);
        }
        if (!TextUtils.isEmpty(statusId)){
            arrayMap.put("statusId",statusId);
        }
        if (!TextUtils.isEmpty(name)){
            arrayMap.put("name",name);
        }
        if (!TextUtils.isEmpty(userId)){
            arrayMap.put("userId",userId);
        }
        if (!TextUtils.isEmpty(settleId)){
            arrayMap.put("settleId",settleId);
        }
        // Unlike the filters above, this key is present even when its value is empty, so every map
        // holds searchCondition, pageIndex 1 and pageSize 10 unless they are changed.
        arrayMap.put("searchCondition",searchCondition);
        arrayMap.put("pageIndex",pageIndex);
        arrayMap.put("pageSize",pageSize);
        return arrayMap;
    }
}
