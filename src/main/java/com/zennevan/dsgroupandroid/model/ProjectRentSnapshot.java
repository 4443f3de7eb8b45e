/*
 * Holds a rent snapshot across projects: one TotalBean summary, one RowsBean per project, and four
 * trend lists of Strings. Nothing here checks the trend lengths, so code that pairs a label with
 * its rentable area, rented area and occupancy rate by index relies on the lists being the same
 * length. For example, label index 2 lines up with index 2 of each value list. Every getter and
 * setter reads or writes its public field directly.
 */
package com.zennevan.dsgroupandroid.model;

import java.io.Serializable;
import java.util.List;

public class ProjectRentSnapshot implements Serializable {

    /**
     * Summary entry with the same six fields as each RowsBean, but held as a separate type.
     */
    public TotalBean Total;
    public List<RowsBean> Rows;
    /**
     * Labels for the trend points; the three value lists below share these indices.
     */
    public List<String> TrendLabels;
    public List<String> TrendRentableArea;
    public List<String> TrendRentedArea;
    /**
     * Values are Strings, so any chart or sum needs them parsed first, and a non-numeric entry
     * fails only at that point.
     */
    public List<String> TrendOccupancyRate;

    /**
     * Returns the held reference, not a copy, so changes made through it show in this object.
     */
    public TotalBean getTotal() {
        return Total;
    }

    public List<RowsBean> getRows() {
        return Rows;
    }

    public List<String> getTrendLabels() {
        return TrendLabels;
    }

    public List<String> getTrendRentableArea() {
        return TrendRentableArea;
    }

    public List<String> getTrendRentedArea() {
        return TrendRentedArea;
    }

    public List<String> getTrendOccupancyRate() {
        return TrendOccupancyRate;
    }

    public void setTotal(TotalBean Total) {
        this.Total = Total;
    }

    public void setRows(List<RowsBean> Rows) {
        this.Rows = Rows;
    }

    public void setTrendLabels(List<String> TrendLabels) {
        this.TrendLabels = TrendLabels;
    }

    public void setTrendRentableArea(List<String> TrendRentableArea) {
        this.TrendRentableArea = TrendRentableArea;
    }

    public void setTrendRentedArea(List<String> TrendRentedArea) {
        this.TrendRentedArea = TrendRentedArea;
    }

    public void setTrendOccupancyRate(List<String> TrendOccupancyRate) {
        this.TrendOccupancyRate = TrendOccupancyRate;
    }

    /**
     * Field for field the same as RowsBean, yet a distinct type, so one can only become the other
     * by copying each field.
     */
    public static class TotalBean implements Serializable {

        public String ProjectModeText;
        public String RentableArea;
        public String RentedArea;
        public String OccupancyRate;
        public String ProjectName;
        public String ProjectId;

        public String getProjectModeText() {
            return ProjectModeText;
        }

        public String getRentableArea() {
            return RentableArea;
        }

        public String getRentedArea() {
            return RentedArea;
        }

        public String getOccupancyRate() {
            return OccupancyRate;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public String getProjectId() {
            return ProjectId;
        }

        public void setProjectModeText(String ProjectModeText) {
            this.ProjectModeText = ProjectModeText;
        }

        public void setRentableArea(String RentableArea) {
            this.RentableArea = RentableArea;
        }

        public void setRentedArea(String RentedArea) {
            this.RentedArea = RentedArea;
        }

        public void setOccupancyRate(String OccupancyRate) {
            this.OccupancyRate = OccupancyRate;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public void setProjectId(String ProjectId) {
            this.ProjectId = ProjectId;
        }
    }

    /**
     * One project's area and occupancy figures, with all six values held as Strings.
     */
    public static class RowsBean implements Serializable {

        public String ProjectModeText;
        public String RentableArea;
        public String RentedArea;
        public String OccupancyRate;
        public String ProjectName;
        public String ProjectId;

        public String getProjectModeText() {
            return ProjectModeText;
        }

        public String getRentableArea() {
            return RentableArea;
        }

        public String getRentedArea() {
            return RentedArea;
        }

        public String getOccupancyRate() {
            return OccupancyRate;
        }

        public String getProjectName() {
            return ProjectName;
        }

        public String getProjectId() {
            return ProjectId;
        }

        public void setProjectModeText(String ProjectModeText) {
            this.ProjectModeText = ProjectModeText;
        }

        public void setRentableArea(String RentableArea) {
            this.RentableArea = RentableArea;
        }

        public void setRentedArea(String RentedArea) {
            this.RentedArea = RentedArea;
        }

        public void setOccupancyRate(String OccupancyRate) {
            this.OccupancyRate = OccupancyRate;
        }

        public void setProjectName(String ProjectName) {
            this.ProjectName = ProjectName;
        }

        public void setProjectId(String ProjectId) {
            this.ProjectId = ProjectId;
        }
    }
}
