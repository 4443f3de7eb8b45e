package com.zennevan.dsgroupandroid.model;

import java.util.List;

/**
 * Rents of the buildings around a reported building: a summary comparing the reported price with
 * the neighbourhood, and a page of neighbouring buildings.
 */
public class AmbitusRentList extends BasePage {
    public AmbitusTitle TitleInfo;
    public List<RentList> PeripheralRentList;

    /**
     * A neighbouring building and its unit price range.
     */
    public static class RentList {
        public String BuildingName;
        public String MinUnitPrice;
        public String MaxUnitPrice;
        public String Address;
    }

    /**
     * Summary: how many buildings were compared, their average price, and whether the reported
     * building is above or below it ("高于" / "低于") and by how much.
     */
    public static class AmbitusTitle {
        public int TotalCount;
        public String PriceAvg;
        public String BuildingName;
        public String CompareResult;
        public String DifferenceValue;
    }
}
