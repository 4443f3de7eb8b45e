/*
 * Holds a monthly house contract listing per project: four month and name Strings bound the
 * snapshot range and give defaults, plus one RowsBean per contract line. Each getter or setter
 * reads or writes its public field directly, so both access paths share one state. RowsBean is
 * Serializable too, which Java needs of every row when the whole object is serialized.
 */
package com.zennevan.dsgroupandroid.model;

import java.io.Serializable;
import java.util.List;

public class ProjectMonthlyHouseContract implements Serializable {

    public String SnapshotFirstMonth;
    public String SuggestedProjectName;
    public String DefaultStatMonth;
    public String SnapshotLastMonth;
    public List<RowsBean> Rows;

    public String getSnapshotFirstMonth() {
        return SnapshotFirstMonth;
    }

    public String getSuggestedProjectName() {
        return SuggestedProjectName;
    }

    public String getDefaultStatMonth() {
        return DefaultStatMonth;
    }

    public String getSnapshotLastMonth() {
        return SnapshotLastMonth;
    }

    /**
     * Returns the held list itself, not a copy, so edits through it change this object.
     */
    public List<RowsBean> getRows() {
        return Rows;
    }

    public void setSnapshotFirstMonth(String SnapshotFirstMonth) {
        this.SnapshotFirstMonth = SnapshotFirstMonth;
    }

    public void setSuggestedProjectName(String SuggestedProjectName) {
        this.SuggestedProjectName = SuggestedProjectName;
    }

    public void setDefaultStatMonth(String DefaultStatMonth) {
        this.DefaultStatMonth = DefaultStatMonth;
    }

    public void setSnapshotLastMonth(String SnapshotLastMonth) {
        this.SnapshotLastMonth = SnapshotLastMonth;
    }

    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    /**
     * Every row value, including the rental day count, is a String, so any arithmetic needs
     * parsing first. Unlike its outer class, it has no accessors.
     */
    public static class RowsBean implements Serializable {

        public String ValidRentalDaysInMonth;
        public String ProjectId;
        public String HousePic;
        public String HouseName;
        public String ProjectName;
        public String SigningTypeText;
        public String ContractPeriodText;
        public String CustomerName;
    }
}
