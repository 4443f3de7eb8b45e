/*
 * Copies the four sync fields into a new map keyed by their own names, for sending as request
 * parameters.
 */
package com.zennevan.dsgroupandroid.model.body;

import java.util.HashMap;
import java.util.Map;

/**
 * Parameters of the lock cloud's key list sync.
 */
public class SyncBody {
    public String clientId;
    public String accessToken;
    public String lastUpdateDate;
    public String date;

    public Map<String, Object> creatMap() {
        // HashMap accepts nulls, so unset fields still appear as keys with null values.
        Map<String, Object> map = new HashMap<>();
        map.put("clientId", clientId);
        map.put("accessToken", accessToken);
        map.put("lastUpdateDate", lastUpdateDate);
        map.put("date", date);
        return map;
    }
}
