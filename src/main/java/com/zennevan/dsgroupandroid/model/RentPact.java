/*
 * Holds one rental contract's picture, time and id, with each linked house reduced to just a name
 * in House.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class RentPact {

    public String Pic;
    public String ContractTime;
    public int Id;
    public List<House> HouseList;

    public static class House {

        public String HouseName;
    }
}
