package com.zennevan.dsgroupandroid.model;

import java.util.List;

/**
 * Visit statistics of one department, or of the whole company, with one row per sub-department.
 * Counts are numbers; the visit rate is text as the server formats it.
 */
public class AllLookReport {
    public String DeptName;
    public int Purpose;
    public int WhyPurpose;
    public int NoPurpose;
    /**
     * Number of visits (the server's spelling).
     */
    public int WithSeeNubmber;
    public int Turnover;
    public String WithSeePercents;
    public List<DepWithSeeListBean> DepWithSeeList;

    /**
     * The same statistics for one sub-department.
     */
    public static class DepWithSeeListBean {
        public String DepId;
        public String DepName;
        public int Purpose;
        public int WhyPurpose;
        public int NoPurpose;
        public int WithSeeNum;
        public int Turnover;
        public String WithSeePercents;
    }
}
