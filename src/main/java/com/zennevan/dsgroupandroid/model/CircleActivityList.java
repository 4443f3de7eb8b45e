/*
 * Page of CircleActivity entries in ActivityList, with BasePage as parent.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class CircleActivityList extends BasePage {
    public List<CircleActivity> ActivityList;
}
