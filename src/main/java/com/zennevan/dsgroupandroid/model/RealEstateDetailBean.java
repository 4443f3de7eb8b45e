/*
 * Describes one real-estate listing in detail: scalar facts such as address, area and rent ranges,
 * and house counts, plus lists of buildings, building types, labels, metro lines and pictures.
 * BuildingsBean nests its own PicturesBean list, so pictures appear both at listing level and per
 * building. Counts and floor numbers are ints, while the area and price bounds are Strings, so
 * comparing ranges needs parsing first.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class RealEstateDetailBean {

    public String address;
    public int availableHouseCount;
    public String businessCircleName;
    public String districtName;
    public String developer;
    public String floorHeight;
    public int floorNumber;
    /**
     * Min and max area and min and max unit rent are paired bounds held as Strings, and nothing
     * here checks that the minimum is not above the maximum.
     */
    public String maxArea;
    public String maxUnitRentPay;
    public String minArea;
    public String minUnitRentPay;
    public String parkingFee;
    public String propertyCompany;
    public String realEstateIntroduction;
    public String features;
    public String realEstatesName;
    public String settledEnterprise;
    public String supperOffice;
    public int totalHouseCount;
    public String area;
    public List<BuildingsBean> buildings;
    public List<String> buildingsType;
    public List<String> houseLabels;
    public List<MetroLinesBean> metroLines;
    public List<RealEstatePicturesBean> realEstatePictures;


    /**
     * Pairs a metro line name with an images String; its accessors read and write the fields
     * directly.
     */
    public static class MetroLinesBean {
        public String metroLine;
        public String images;

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getMetroLine() {
            return metroLine;
        }

        public void setMetroLine(String metroLine) {
            this.metroLine = metroLine;
        }


    }

    /**
     * One building entry. isCheck and openingMonth have no accessors, unlike the other fields, so
     * they are reached only as public fields.
     */
    public static class BuildingsBean {

        public int buildingId;
        /**
         * A String rather than a boolean, so testing for selection means comparing string values.
         */
        public String isCheck;
        public String buildingName;
        public String buildingUnitNos;
        public String buildingFloor;
        public int floorNumber;
        public String openingMonth;
        public List<PicturesBean> pictures;


        public int getBuildingId() {
            return buildingId;
        }

        public void setBuildingId(int buildingId) {
            this.buildingId = buildingId;
        }


        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }

        public String getBuildingUnitNos() {
            return buildingUnitNos;
        }

        public void setBuildingUnitNos(String buildingUnitNos) {
            this.buildingUnitNos = buildingUnitNos;
        }

        public String getBuildingFloor() {
            return buildingFloor;
        }

        public void setBuildingFloor(String buildingFloor) {
            this.buildingFloor = buildingFloor;
        }

        public int getFloorNumber() {
            return floorNumber;
        }

        public void setFloorNumber(int floorNumber) {
            this.floorNumber = floorNumber;
        }



        public List<PicturesBean> getPictures() {
            return pictures;
        }

        public void setPictures(List<PicturesBean> pictures) {
            this.pictures = pictures;
        }

        /**
         * Same two URL fields as RealEstatePicturesBean, but static and without accessors, so the
         * two picture types are not interchangeable.
         */
        public static class PicturesBean {

            public String watermarkUrl;
            public String originalUrl;



        }
    }

    /**
     * Unlike the other nested beans this is an inner, non-static class, so each instance needs an
     * enclosing RealEstateDetailBean, and outside code must create it with outer.new
     * RealEstatePicturesBean().
     */
    public class RealEstatePicturesBean {

        public String originalUrl;
        public String watermarkUrl;

        public String getOriginalUrl() {
            return originalUrl;
        }

        public void setOriginalUrl(String originalUrl) {
            this.originalUrl = originalUrl;
        }

        public String getWatermarkUrl() {
            return watermarkUrl;
        }

        public void setWatermarkUrl(String watermarkUrl) {
            this.watermarkUrl = watermarkUrl;
        }
    }
}
