/*
 * Extends BasePage with a list of feed entries and one CircleActivity record.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class DynamicList extends BasePage {

    public List<Dynamic> DynamicStateList;
    public CircleActivity ActivityInfo;


}
