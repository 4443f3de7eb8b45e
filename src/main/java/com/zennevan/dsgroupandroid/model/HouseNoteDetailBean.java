/*
 * One house note with its type and creation time, a list of named fields and a list of images.
 */
package com.zennevan.dsgroupandroid.model;

import java.io.Serializable;
import java.util.List;

public class HouseNoteDetailBean implements Serializable {


    public String noteId;
    public String houseId;
    public String noteType;
    public String createTime;
    public List<FieldsBean> fields;
    public List<ImagesBean> images;

    /**
     * Each field carries a name, code, value and display template; sortOrder is a string, so
     * sorting it as text puts "10" before "9".
     */
    public static class FieldsBean {

        public String fieldName;
        public String fieldCode;
        public String fieldValue;
        public String sortOrder;
        public String displayTemplate;

    }

    /**
     * Images have their own string sortOrder, which is separate from the ordering of the fields.
     */
    public static class ImagesBean {

        public String id;
        public String imageUrl;
        public String imageType;
        public String sortOrder;

    }
}
