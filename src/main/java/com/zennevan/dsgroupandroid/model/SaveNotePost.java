/*
 * Bundles a note save request: a token and ids, a snapshot String, and ordered lists of field
 * values and images.
 */
package com.zennevan.dsgroupandroid.model;

import java.io.Serializable;
import java.util.List;

public class SaveNotePost implements Serializable{
    public String token;
    public String noteId;
    public String houseId;
    public String noteType;
    public String snapshot;

    public List<FieldsBean> fields;

    public List<ImagesBean> images;


    public static class ImagesBean {
        public String id;
        public String imageUrl;
        public String imageType;
        /**
         * sortOrder is a String, so ordering by text puts "10" before "2" unless it is parsed
         * first.
         */
        public String sortOrder;
    }

    public static class FieldsBean {
        public String fieldCode;
        public String fieldValue;
        public String sortOrder;
    }
}
