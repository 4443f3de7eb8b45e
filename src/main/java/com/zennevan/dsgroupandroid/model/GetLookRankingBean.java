/*
 * Serializable wrapper for a ranking list of people; each item holds identity, avatar and
 * department along with a count, turnover, rank and percent, all stored as strings.
 */
package com.zennevan.dsgroupandroid.model;

import java.io.Serializable;
import java.util.List;

public class GetLookRankingBean implements Serializable {


    public List<ItemsBean> items;

    public static class ItemsBean {

        public String customerId;
        public String chName;
        public String avatar;
        public String operatorDeptName;
        /**
         * Counts, turnover, rank and percent are all strings, so they must be parsed before any
         * arithmetic.
         */
        public String withSeeCount;
        public String turnover;
        public String rank;
        public String percent;
    }
}
