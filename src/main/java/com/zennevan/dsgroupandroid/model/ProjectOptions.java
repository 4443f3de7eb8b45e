/*
 * Carries the choices for a rent snapshot query: the allowed date range with its description and
 * default date, a list of projects, and Text and Value option pairs for project modes and area
 * types. All members are public, and each getter or setter only reads or writes its field, so both
 * routes share one state. Both nested beans implement Serializable, so the whole object can be
 * serialized together with its lists.
 */
package com.zennevan.dsgroupandroid.model;

import java.io.Serializable;
import java.util.List;

public class ProjectOptions implements Serializable {

    public String SnapshotDateRangeDescription;
    public String DefaultSnapshotDate;
    public String SnapshotMaxDate;
    public String SnapshotMinDate;
    /**
     * A wildcard element type, so readers must cast each element to the type they expect; nothing
     * here fixes or checks it.
     */
    public List<?> Projects;
    public List<ProjectModesBean> ProjectModes;
    public List<AreaTypesBean> AreaTypes;

    public List<?> getProjects() {
        return Projects;
    }

    public List<ProjectModesBean> getProjectModes() {
        return ProjectModes;
    }

    public String getSnapshotDateRangeDescription() {
        return SnapshotDateRangeDescription;
    }

    public String getDefaultSnapshotDate() {
        return DefaultSnapshotDate;
    }

    public List<AreaTypesBean> getAreaTypes() {
        return AreaTypes;
    }

    public String getSnapshotMaxDate() {
        return SnapshotMaxDate;
    }

    public String getSnapshotMinDate() {
        return SnapshotMinDate;
    }

    /**
     * Accepts a list of any element type without checking its contents.
     */
    public void setProjects(List<?> Projects) {
        this.Projects = Projects;
    }

    public void setProjectModes(List<ProjectModesBean> ProjectModes) {
        this.ProjectModes = ProjectModes;
    }

    public void setSnapshotDateRangeDescription(String SnapshotDateRangeDescription) {
        this.SnapshotDateRangeDescription = SnapshotDateRangeDescription;
    }

    public void setDefaultSnapshotDate(String DefaultSnapshotDate) {
        this.DefaultSnapshotDate = DefaultSnapshotDate;
    }

    public void setAreaTypes(List<AreaTypesBean> AreaTypes) {
        this.AreaTypes = AreaTypes;
    }

    public void setSnapshotMaxDate(String SnapshotMaxDate) {
        this.SnapshotMaxDate = SnapshotMaxDate;
    }

    public void setSnapshotMinDate(String SnapshotMinDate) {
        this.SnapshotMinDate = SnapshotMinDate;
    }

    /**
     * One Text and Value option pair. It has the same shape as AreaTypesBean but is a separate
     * type, so the two lists cannot be mixed.
     */
    public static class ProjectModesBean implements Serializable {

        public String Text;
        public String Value;

        public String getText() {
            return Text;
        }

        public String getValue() {
            return Value;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }

    /**
     * Same Text and Value shape as ProjectModesBean, kept as its own type so AreaTypes stays
     * distinct from ProjectModes.
     */
    public static class AreaTypesBean implements Serializable {

        public String Text;
        public String Value;

        public String getText() {
            return Text;
        }

        public String getValue() {
            return Value;
        }

        public void setText(String Text) {
            this.Text = Text;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
