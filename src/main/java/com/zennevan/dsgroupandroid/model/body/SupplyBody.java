package com.zennevan.dsgroupandroid.model.body;

/**
 * 急需客户详情
 *
 * @Class SupplyBody
 */
public class SupplyBody {
    /**
     * Id is a primitive int, so it goes out as 0 if never assigned.
     */
    public int Id;
}
