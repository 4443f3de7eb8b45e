/*
 * Holds the prefilled content for a house note: a house id, a note type, four picture lists
 * grouped by category, and an ordered list of field entries. Each picture entry pairs an original
 * URL with a watermarked one. Each field entry carries a code, a label, a value, an HTML display
 * template and a sort order. Only the field list and the members of FieldsBean have getters and
 * setters; everything else is read and written through its public fields.
 */
package com.zennevan.dsgroupandroid.model;

import java.io.Serializable;
import java.util.List;

public class HouseNotePrefill implements Serializable {

    /**
     * houseId : 5
     * noteType : c_r
     */

    public String houseId;
    /**
     * Groups the pictures into four separate lists. Any of them may be null when its key is
     * absent.
     */
    public ImagesBean images;
    public String noteType;
    public List<FieldsBean> fields;

    /**
     * The four nested picture classes have the same two members but are distinct types. An entry
     * from one list cannot be put into another list without copying its URLs across.
     */
    public static class ImagesBean {
        public List<RealEstatePicturesBean> realEstatePictures;
        public List<BuildingPicturesBean> buildingPictures;
        public List<HouseTypePicturesBean> houseTypePictures;
        public List<HousePicturesBean> housePictures;

        public static class RealEstatePicturesBean {
            public String originalUrl;
            public String watermarkUrl;
        }

        public static class BuildingPicturesBean {
            public String originalUrl;
            public String watermarkUrl;
        }

        public static class HouseTypePicturesBean {
            public String originalUrl;
            public String watermarkUrl;
        }

        public static class HousePicturesBean {
            public String originalUrl;
            public String watermarkUrl;
        }
    }

    /**
     * One labelled field of the note, shown through its displayTemplate and placed by sortOrder.
     */
    public static class FieldsBean {
        /**
         * fieldCode : basicInfo
         * fieldName : 基本信息
         * fieldValue :
         * displayTemplate : <h3 class="item-tile">基本信息</h3>
         * sortOrder : 1
         */

        public String fieldCode;
        public String fieldName;
        public String fieldValue;
        /**
         * Holds an HTML fragment; the sample shows a heading element carrying the field's label.
         */
        public String displayTemplate;
        /**
         * sortOrder is text, so a plain String comparison puts "10" before "2"; parse it as a
         * number before ordering fields by it.
         */
        public String sortOrder;

        public String getDisplayTemplate() {
            return displayTemplate;
        }

        public String getFieldCode() {
            return fieldCode;
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getFieldValue() {
            return fieldValue;
        }

        public String getSortOrder() {
            return sortOrder;
        }

        public void setDisplayTemplate(String displayTemplate) {
            this.displayTemplate = displayTemplate;
        }

        public void setFieldCode(String fieldCode) {
            this.fieldCode = fieldCode;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public void setFieldValue(String fieldValue) {
            this.fieldValue = fieldValue;
        }

        public void setSortOrder(String sortOrder) {
            this.sortOrder = sortOrder;
        }
    }

    /**
     * Returns the list itself, not a copy, so a caller's changes show up in this object; it is
     * null if never set.
     */
    public List<FieldsBean> getFields() {
        return fields;
    }

    public void setFields(List<FieldsBean> fields) {
        this.fields = fields;
    }
}
