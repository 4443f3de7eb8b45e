/*
 * Holds one page of real-estate records with its paging counters pageIndex, pageSize, totalPage
 * and totalRecord. Every field is public and also has a plain getter and setter, so data can be
 * read or filled either way. The nested RealEstatesBean holds one record. Nothing here checks that
 * the counters agree with each other or with the list size.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class Building2 extends BasePage {

    public int pageIndex;
    public int pageSize;
    /**
     * Nothing derives this. With totalRecord 25 and pageSize 10 a ceiling division would give 3,
     * but this class keeps whatever value was set.
     */
    public int totalPage;
    public int totalRecord;

    /**
     * Null until set. The getter returns this same list reference, so changes made through it show
     * here.
     */
    public List<RealEstatesBean> realEstates;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<RealEstatesBean> getRealEstates() {
        return realEstates;
    }

    public void setRealEstates(List<RealEstatesBean> realEstates) {
        this.realEstates = realEstates;
    }

    public static class RealEstatesBean {
        /**
         * Kept as a long, unlike the int Id of Building.BuildingBean, so values above
         * Integer.MAX_VALUE still fit.
         */
        public long id;
        public String coverPic;
        public String name;
        public String supperOffice;
        public String address;
        public String area;
        public String unitPriceNum;
        /**
         * Held as text while waittingRentCount below is an int, so any arithmetic on visits needs
         * parsing first.
         */
        public String visitNum;
        public int waittingRentCount;
        public String districtName;
        public String circleName;
        public String realEstateAddress;
        public List<String> buildingsType;
        public List<String> houseLabels;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getCoverPic() {
            return coverPic;
        }

        public void setCoverPic(String coverPic) {
            this.coverPic = coverPic;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSupperOffice() {
            return supperOffice;
        }

        public void setSupperOffice(String supperOffice) {
            this.supperOffice = supperOffice;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getUnitPriceNum() {
            return unitPriceNum;
        }

        public void setUnitPriceNum(String unitPriceNum) {
            this.unitPriceNum = unitPriceNum;
        }

        public String getVisitNum() {
            return visitNum;
        }

        public void setVisitNum(String visitNum) {
            this.visitNum = visitNum;
        }

        public int getWaittingRentCount() {
            return waittingRentCount;
        }

        public void setWaittingRentCount(int waittingRentCount) {
            this.waittingRentCount = waittingRentCount;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getCircleName() {
            return circleName;
        }

        public void setCircleName(String circleName) {
            this.circleName = circleName;
        }

        public String getRealEstateAddress() {
            return realEstateAddress;
        }

        public void setRealEstateAddress(String realEstateAddress) {
            this.realEstateAddress = realEstateAddress;
        }

        public List<String> getBuildingsType() {
            return buildingsType;
        }

        public void setBuildingsType(List<String> buildingsType) {
            this.buildingsType = buildingsType;
        }

        /**
         * Returns the list typed as List<?>, so a caller must cast elements back to String to use
         * them as text.
         */
        public List<?> getHouseLabels() {
            return houseLabels;
        }

        /**
         * Takes List<String> even though the getter hands back List<?>. The reference passed in is
         * stored as is.
         */
        public void setHouseLabels(List<String> houseLabels) {
            this.houseLabels = houseLabels;
        }
    }
}
