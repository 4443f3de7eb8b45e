/*
 * Group move request; Id holds comma-separated ids such as "1,2,3" in one string.
 */
package com.zennevan.dsgroupandroid.model.body;

/**
 * 移动群组
 */
public class EditGroupBody {
    /**
     * Id : 1,2,3,4,5
     * GroupName : 老地方
     */

    public String Id;
    public String GroupName;
    /**
     *移动到那个群组里
     */
    public String Ids;
    public Integer Move;
}
