package com.zennevan.dsgroupandroid.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A floor book (brochure). Inside a group list it is the child row (type 1); isSelected is the
 * client's selection.
 */
public class Brochure implements MultiItemEntity {
    public int RentBrochureId;
    public String RentBrochureName;
    public String RentBrochureNotice;
    public String Pic;
    public String DetailUrl;
    public String CreateUserId;
    public String CreateTime;
    /**
     * Whether the signed-in user made this floor book (the server's spelling).
     */
    public boolean BelongTome;
    public int RentBrochureType;
    public boolean isSelected;

    @Override
    public int getItemType() {
        return 1;
    }
}
