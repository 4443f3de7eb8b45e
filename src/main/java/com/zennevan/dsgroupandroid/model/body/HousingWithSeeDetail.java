/*
 * Detail lookup body: a token plus a summary id, both plain strings.
 */
package com.zennevan.dsgroupandroid.model.body;

public class HousingWithSeeDetail {
    /**
     * token : xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx
     * housingWithSeeSummaryId : 2
     */

    public String token;
    public String housingWithSeeSummaryId;
}
