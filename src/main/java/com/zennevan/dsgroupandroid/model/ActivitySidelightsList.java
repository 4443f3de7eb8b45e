package com.zennevan.dsgroupandroid.model;

import java.util.List;

/**
 * The photos or videos of one activity.
 */
public class ActivitySidelightsList {
    public List<ActivitySidelights> WonderfulMomentList;
}
