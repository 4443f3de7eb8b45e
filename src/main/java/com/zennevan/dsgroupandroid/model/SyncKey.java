/*
 * Holds a synced list of Key objects and a boxed lastUpdateDate that may be null.
 */
package com.zennevan.dsgroupandroid.model;

import com.zennevan.dsgroupandroid.TTlock.model.Key;

import java.util.List;

/**
 * @Information 门锁同步时的实体类
 */
public class SyncKey {


    public List<Key> keyList;
    public Long lastUpdateDate;
}
