package com.zennevan.dsgroupandroid.model.body;

/**
 * 房源带看申请Body
 *
 * @Class VisitBody
 */
public class VisitBody {

    /**
     * Phone :
     * SurName :
     * Sex :
     */

    public String Phone;
    public String SurName;
    /**
     * Sex is a primitive int and defaults to 0. HouseId is a String here, not a number.
     */
    public int Sex;
    public String HouseId;
}
