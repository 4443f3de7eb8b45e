/*
 * One page of house notes, with paging counters as ints and summary items that hold name, area,
 * layout, rent, status, image and time as strings.
 */
package com.zennevan.dsgroupandroid.model;

import java.io.Serializable;
import java.util.List;

public class HouseNoteList implements Serializable {


    /**
     * totalPage and totalRecord are 0 until set, so an unfilled page reads as empty.
     */
    public int totalPage;
    public int totalRecord;
    public int pageIndex;
    public int pageSize;
    public List<ItemsBean> items;

    public static class ItemsBean {

        public String noteId;
        public String houseName;
        public String referenceArea;
        public String roomLayout;
        public String unitRentPay;
        public String houseStatusName;
        public String houseImageUrl;
        public String createTime;

    }
}
