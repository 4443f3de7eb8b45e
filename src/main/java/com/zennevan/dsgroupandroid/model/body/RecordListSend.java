package com.zennevan.dsgroupandroid.model.body;

/**
 * 经纪分任务记录
 */

public class RecordListSend {


    /**
     * pageIndex : 1
     * pageSize : 10
     * token : string
     * searchText : string
     * timeRange : 50
     */

    public int pageIndex;
    /**
     * pageIndex and pageSize are primitive ints, so they default to 0.
     */
    public int pageSize;
    public String token;
    public String searchText;
    /**
     *时间 0:1周内 1:1个月内 2：自定义时间
     */
    public int timeRange;
}
