package com.zennevan.dsgroupandroid.model.querymap;

import android.util.ArrayMap;

/**
 * Query of the matched supply/demand list.
 *
 * @Class MatchQuery
 */
public class MatchQuery {
    /**
     * 0 matches all posts, 1 only the user's own.
     */
    public int type;
    public int pageIndex = 1;
    public int pageSize = 10;

    public ArrayMap<String, Object> createMap() {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("type", type);
        arrayMap.put("pageIndex", pageIndex);
        arrayMap.put("pageSize", pageSize);
        return arrayMap;
    }
}
