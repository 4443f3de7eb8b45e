/*
 * Carries one GeneralTableId, sent as a string such as "10".
 */
package com.zennevan.dsgroupandroid.model.body;

public class GetListByGeneralTableBody {
    /**
     * GeneralTableId : 10
     */
    public String GeneralTableId;
}
