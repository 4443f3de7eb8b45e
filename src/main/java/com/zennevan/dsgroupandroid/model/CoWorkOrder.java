/*
 * One time slot on a booking date, with the times kept as strings and a selection state that
 * starts at CAN_SELECT.
 */
package com.zennevan.dsgroupandroid.model;

public class CoWorkOrder {

    public String useDate;//用房日期
    public String timeSlot;//"8:00-9:00"
    public String startTime;//"09:00:00.000Z"
    public String endTime;//"09:00:00.000Z"


    public SelectType type=SelectType.CAN_SELECT;

    public enum SelectType{
        CAN_NOT_SELECT,CAN_SELECT,SELECTED
    }
}
