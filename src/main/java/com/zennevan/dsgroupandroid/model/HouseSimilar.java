/*
 * One similar house, with its id, area, delivery standard, rent and name as text, plus a boolean
 * choose flag.
 */
package com.zennevan.dsgroupandroid.model;

public class HouseSimilar {
    public int HouseId;
    public String Area;
    public String DeliveryStandard;
    public String UnitRentPay;
    public String HouseName;
    public boolean choose;
}
