/*
 * Builds the query map for a viewing list from optional text filters. createMap uses
 * TextUtils.isEmpty, so a filter is left out when it is null or an empty string; pageIndex and
 * pageSize are always added.
 */
package com.zennevan.dsgroupandroid.model.querymap;

import android.text.TextUtils;
import android.util.ArrayMap;

/**
 * 带看
 *
 * @Class LookQuery
 */

public class LookQuery {
    public String time;
    public String department;
    public String withType;
    public String houseName;
    public String customerId;
    /**
     * Starts at page 1 and 10 rows, so both values are always present.
     */
    public int pageIndex=1;
    public int pageSize=10;

    /**
     * With houseName "A" and department "" set, only houseName goes in, along with pageIndex 1 and
     * pageSize 10.
     */
    public ArrayMap<String,Object> createMap(){
        ArrayMap<String,Object> arrayMap=new ArrayMap<>();
        if (!TextUtils.isEmpty(time)){
            arrayMap.put("time",time);
        }
        if (!TextUtils.isEmpty(department)){
            arrayMap.put("department",department);
        }
        if (!TextUtils.isEmpty(withType)){
            arrayMap.put("withType",withType);
        }
        if (!TextUtils.isEmpty(houseName)){
            arrayMap.put("houseName",houseName);
        }
        if (!TextUtils.isEmpty(customerId)){
            arrayMap.put("customerId",customerId);
        }
        arrayMap.put("pageIndex",pageIndex);
        arrayMap.put("pageSize",pageSize);
        return arrayMap;
    }
}
