/*
 * Holds a ranking as a list of ItemsBean entries, each with a person, department, avatar and
 * turnover fields. rank and the turnover figures are Strings, so ordering by them needs parsing:
 * as text, "10" sorts before "9".
 */
package com.zennevan.dsgroupandroid.model;

import java.io.Serializable;
import java.util.List;

public class RentRankingBean implements Serializable {

    public List<ItemsBean> items;

    public static class ItemsBean implements Serializable {

        public String operatorDeptName;
        public String chName;
        public int customerId;
        public String avatar;
        public String rank;
        public String turnoverCount;
        public String turnoverValue;
    }
}
