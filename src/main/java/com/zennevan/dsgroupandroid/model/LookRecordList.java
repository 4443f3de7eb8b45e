/*
 * Adds a list of LookRecord entries, named DataList, to the fields inherited from BasePage.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

/**
 * 我的带看记录对象
 */

public class LookRecordList extends BasePage {
   public List<LookRecord> DataList;

}
