/*
 * Nests a unit's layout three levels deep: PinControl holds floors, each FloorListBean holds
 * houses, and each HouseListBean carries its status, room number and ids as Strings. isCheck is a
 * String, not a boolean.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class PinControl {

    public String UintNo;
    public String isCheck;
    public List<FloorListBean> FloorList;

    public static class FloorListBean {

        public String FloorNumber;
        public List<HouseListBean> HouseList;

        public static class HouseListBean {

            public String HoustStatus;
            public String RoomNo;
            public String AreaWorkno;
            public String HouseId;
        }
    }
}
