/*
 * One customer's outstanding-bill summary, with a double AccountCount and lists of Clean, Parking,
 * RentProperty and Ammener entries. The five boolean flags start false, and nothing here ties
 * AccountCount to the list contents.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

/**
 * Descreption:我的账户
 */
public class CustomerOweBill {
    public String HouseNameList;
    public String CustomerCompanyName;
    public String Contact;
    public String ContactMobilePhone;
    public String OperationName;
    public double AccountCount;
    public List<Clean> CleanList;
    public List<Parking> ParkingList;
    public List<RentProperty> RentPropertyList;
    public List<Ammener> AmmeterList;
    public boolean isExpand;
    public boolean isCleanExpand;
    public boolean isRentExpand;
    public boolean isParkingExpand;
    public boolean isAmmExpand;
}
