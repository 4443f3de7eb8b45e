/*
 * Describes one filter label with its options: MutipleSelect says whether several DetailListBean
 * entries may be picked, and each entry tracks its own isCheck and isSure states.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class Screen {

    public String LabelId;
    public String LabelName;
    public boolean MutipleSelect;
    public List<DetailListBean> DetailList;
    public SearchCondition searchCondition;

    public static class DetailListBean {
        public int LabelDetailId;
        public String DisplayName;
        public boolean isCheck;
        public boolean isSure;

        /**
         * Sets both flags false, which matches Java's defaults, so every entry starts unchecked
         * and unconfirmed.
         */
        public DetailListBean() {
            isCheck = false;
            isSure = false;
        }
    }
}
