/*
 * Same three-level unit, floor and house nesting as PinControl, but with lower-camel field names
 * and the status field spelled houseStatus rather than HoustStatus.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class PinControl2 {

    public String unitNo;
    public String isCheck;
    public List<FloorListBean> floorList;

    public static class FloorListBean {

        public String floorNumber;
        public List<HouseListBean> houseList;

        public static class HouseListBean {

            public String houseStatus;
            public String roomNo;
            public String areaWorkno;
            public String houseId;

        }
    }
}
