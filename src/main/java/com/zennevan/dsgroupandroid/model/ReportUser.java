/*
 * One user's count under a status, shown as a type-1 child row beneath a ReportStatusStatics
 * group.
 */
package com.zennevan.dsgroupandroid.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class ReportUser implements MultiItemEntity {
    /**
     * Gson reads the payload's Id key into UserId.
     */
    @SerializedName("Id")
    public int UserId;
    public String UserName;
    public int Count;
    public int StatusId;
    public String SettleId;

    @Override
    public int getItemType() {
        // Type 1 sets user rows apart from the type-0 status rows.
        return 1;
    }
}
