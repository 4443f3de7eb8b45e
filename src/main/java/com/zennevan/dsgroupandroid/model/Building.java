/*
 * Holds a page of building records as public fields on top of BasePage. Each BuildingBean carries
 * its own Square entries and a Building list of the same type, so one record can hold child
 * records of its own kind.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class Building extends BasePage {

    public List<BuildingBean> Building;

    public static class BuildingBean {

        public int Id;
        public String Name;
        public String CoverPic;
        public String CircleName;
        public String DistrictName;
        public String BuildingType;
        public String Address;
        public int RentType;
        public String Area;
        public String SupperOffice;
        public int CateNum;
        public String WaittingRentCount;
        public int OnlineNum;
        public int VisitNum;
        public int TotalPriceNum;
        public List<String> HouseLabels;
        public String UnitPriceNum;
        public String BuildingAddress;
        public List<SquareBean> Square;
        /**
         * Same type as the enclosing record, so records can nest to any depth; a null or empty
         * list ends the nesting at that level.
         */
        public List<BuildingBean> Building;

        public static class SquareBean {

            public int Id;
            public String Area;
            public String TotalPrice;
            public int RentType;
        }
    }
}
