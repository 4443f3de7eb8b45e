/*
 * Serializable detail record for one house, with lowerCamelCase public fields that are also
 * wrapped in bean getters and setters, plus two nested Serializable types for metro lines and
 * picture groups. The list getters return the stored references, so a list obtained from getPic or
 * getMetroLines is the object itself and changes to it show through. Serializing the record walks
 * into these lists, so their element types must be Serializable too, as both nested types are.
 */
package com.zennevan.dsgroupandroid.model;

import java.io.Serializable;
import java.util.List;

public class HouseDetailinfo implements Serializable {


    /**
     * Address and area are free text; no unit or format is imposed by this class.
     */
    public String address;

    public String area;

    public String deliveryStandard;

    public String furniture;

    public boolean isFavorites;

    public String unitPropertyPrice;

    public List<MetroLinesBean> metroLines;

    /**
     * A list of strings that is null until assigned, separate from the boolean
     * supply24hrAirCondition.
     */
    public List<String> airConditionOpenPeriod;

    /**
     * showFloorNumber has no getter or setter and is reached only by direct field access;
     * floorNumber below keeps the floor as an int.
     */
    public String showFloorNumber;

    public String payType;

    /**
     * includeElectricFee is a String, not a boolean, so its value has to be compared as text.
     */
    public String includeElectricFee;

    public String weakCurrent;

    public String oldPic;

    /**
     * The message is kept as a separate text field beside the unitPropertyPrice text.
     */
    public String unitPropertyPriceMsg;

    public String enterpriseServices;

    public String monthRentPay;

    public String buildingType;

    /**
     * realEstatesName, like realEstateId below, has no accessor pair and is read or written only
     * through the field.
     */
    public String realEstatesName;

    public String workstationCount;

    /**
     * supply24hrAirCondition, smartMeter, accessControl and permitRegister, along with
     * isFavorites, are the record's booleans, all false until set.
     */
    public boolean supply24hrAirCondition;

    public String cleaningService;

    public String strongCurrent;

    public String fireprotection;

    public String partitionCount;

    /**
     * buildingId is an int, while realEstateId is a String.
     */
    public int buildingId;

    public String realEstateId;

    public String houseTypePicture;

    public String floors;

    public boolean smartMeter;

    public String ceilings;

    public String unitRentPay;

    public boolean accessControl;

    public String accessControlDescription;

    /**
     * houseStatus is an int here, whereas HouseDetail.HouseStatus is a String.
     */
    public int houseStatus;

    /**
     * floorHeight is the only double in the record; it reads 0.0 when never set.
     */
    public double floorHeight;

    public String airConditionType;

    public String houseName;

    public String partition;

    public String contractEndDate;

    public String buildingName;

    public String orientate;

    public int floorNumber;

    /**
     * rentType is text here, while HouseDetail keeps RentType as an int and RentTypeName as text.
     */
    public String rentType;

    /**
     * Each entry groups images under one category with two string lists, one for display images
     * and one for originals.
     */
    public List<PicBean> pic;

    public String walls;

    /**
     * Same shape as HouseDetail.HouseLabels: a list of strings, null until assigned.
     */
    public List<String> houseLabels;

    public String operatorsStaff;

    public boolean permitRegister;

    /**
     * Accessors return the field as stored, so a String or list reads null if never set.
     */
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

    public String getDeliveryStandard() {
        return deliveryStandard;
    }

    public void setDeliveryStandard(String deliveryStandard) {
        this.deliveryStandard = deliveryStandard;
    }

    public String getFurniture() {
        return furniture;
    }

    public void setFurniture(String furniture) {
        this.furniture = furniture;
    }

    /**
     * Has a doubled "is" prefix; together with setIsFavorites it forms a bean property named
     * isFavorites, which matches the field.
     */
    public boolean isIsFavorites() {
        return isFavorites;
    }

    public void setIsFavorites(boolean isFavorites) {
        this.isFavorites = isFavorites;
    }

    public String getUnitPropertyPrice() {
        return unitPropertyPrice;
    }

    public void setUnitPropertyPrice(String unitPropertyPrice) {
        this.unitPropertyPrice = unitPropertyPrice;
    }

    /**
     * Returns the live list, not a copy, so adding or removing entries through it changes this
     * record.
     */
    public List<MetroLinesBean> getMetroLines() {
        return metroLines;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list are seen
     * here too.
     */
    public void setMetroLines(List<MetroLinesBean> metroLines) {
        this.metroLines = metroLines;
    }

    /**
     * Returns the stored list itself, so callers that change it also change this record.
     */
    public List<String> getAirConditionOpenPeriod() {
        return airConditionOpenPeriod;
    }

    public void setAirConditionOpenPeriod(List<String> airConditionOpenPeriod) {
        this.airConditionOpenPeriod = airConditionOpenPeriod;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getIncludeElectricFee() {
        return includeElectricFee;
    }

    public void setIncludeElectricFee(String includeElectricFee) {
        this.includeElectricFee = includeElectricFee;
    }

    public String getWeakCurrent() {
        return weakCurrent;
    }

    public void setWeakCurrent(String weakCurrent) {
        this.weakCurrent = weakCurrent;
    }

    public String getOldPic() {
        return oldPic;
    }

    public void setOldPic(String oldPic) {
        this.oldPic = oldPic;
    }

    public String getUnitPropertyPriceMsg() {
        return unitPropertyPriceMsg;
    }

    public void setUnitPropertyPriceMsg(String unitPropertyPriceMsg) {
        this.unitPropertyPriceMsg = unitPropertyPriceMsg;
    }

    public String getEnterpriseServices() {
        return enterpriseServices;
    }

    public void setEnterpriseServices(String enterpriseServices) {
        this.enterpriseServices = enterpriseServices;
    }

    public String getMonthRentPay() {
        return monthRentPay;
    }

    public void setMonthRentPay(String monthRentPay) {
        this.monthRentPay = monthRentPay;
    }

    public String getBuildingType() {
        return buildingType;
    }

    public void setBuildingType(String buildingType) {
        this.buildingType = buildingType;
    }

    public String getWorkstationCount() {
        return workstationCount;
    }

    public void setWorkstationCount(String workstationCount) {
        this.workstationCount = workstationCount;
    }

    public boolean isSupply24hrAirCondition() {
        return supply24hrAirCondition;
    }

    public void setSupply24hrAirCondition(boolean supply24hrAirCondition) {
        this.supply24hrAirCondition = supply24hrAirCondition;
    }

    public String getCleaningService() {
        return cleaningService;
    }

    public void setCleaningService(String cleaningService) {
        this.cleaningService = cleaningService;
    }

    public String getStrongCurrent() {
        return strongCurrent;
    }

    public void setStrongCurrent(String strongCurrent) {
        this.strongCurrent = strongCurrent;
    }

    public String getFireprotection() {
        return fireprotection;
    }

    public void setFireprotection(String fireprotection) {
        this.fireprotection = fireprotection;
    }

    public String getPartitionCount() {
        return partitionCount;
    }

    public void setPartitionCount(String partitionCount) {
        this.partitionCount = partitionCount;
    }

    /**
     * Returns 0 when never set, which cannot be told apart from a real id of zero.
     */
    public int getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(int buildingId) {
        this.buildingId = buildingId;
    }

    public String getHouseTypePicture() {
        return houseTypePicture;
    }

    public void setHouseTypePicture(String houseTypePicture) {
        this.houseTypePicture = houseTypePicture;
    }

    public String getFloors() {
        return floors;
    }

    public void setFloors(String floors) {
        this.floors = floors;
    }

    public boolean isSmartMeter() {
        return smartMeter;
    }

    public void setSmartMeter(boolean smartMeter) {
        this.smartMeter = smartMeter;
    }

    public String getCeilings() {
        return ceilings;
    }

    public void setCeilings(String ceilings) {
        this.ceilings = ceilings;
    }

    public String getUnitRentPay() {
        return unitRentPay;
    }

    public void setUnitRentPay(String unitRentPay) {
        this.unitRentPay = unitRentPay;
    }

    public boolean isAccessControl() {
        return accessControl;
    }

    public void setAccessControl(boolean accessControl) {
        this.accessControl = accessControl;
    }

    public String getAccessControlDescription() {
        return accessControlDescription;
    }

    public void setAccessControlDescription(String accessControlDescription) {
        this.accessControlDescription = accessControlDescription;
    }

    /**
     * Returns 0 when never set; any other status values come from whatever assigned the field.
     */
    public int getHouseStatus() {
        return houseStatus;
    }

    public void setHouseStatus(int houseStatus) {
        this.houseStatus = houseStatus;
    }

    /**
     * Returns 0.0 when no height was set.
     */
    public double getFloorHeight() {
        return floorHeight;
    }

    public void setFloorHeight(double floorHeight) {
        this.floorHeight = floorHeight;
    }

    public String getAirConditionType() {
        return airConditionType;
    }

    public void setAirConditionType(String airConditionType) {
        this.airConditionType = airConditionType;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getPartition() {
        return partition;
    }

    public void setPartition(String partition) {
        this.partition = partition;
    }

    public String getContractEndDate() {
        return contractEndDate;
    }

    public void setContractEndDate(String contractEndDate) {
        this.contractEndDate = contractEndDate;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getOrientate() {
        return orientate;
    }

    public void setOrientate(String orientate) {
        this.orientate = orientate;
    }

    /**
     * Returns 0 when never set, so a real ground-floor value of 0 and a missing one look the same.
     */
    public int getFloorNumber() {
        return floorNumber;
    }

    public void setFloorNumber(int floorNumber) {
        this.floorNumber = floorNumber;
    }

    public String getRentType() {
        return rentType;
    }

    public void setRentType(String rentType) {
        this.rentType = rentType;
    }

    /**
     * Returns the live list of picture groups; callers that change it change this record.
     */
    public List<PicBean> getPic() {
        return pic;
    }

    /**
     * Keeps the given reference rather than copying the list.
     */
    public void setPic(List<PicBean> pic) {
        this.pic = pic;
    }

    public String getWalls() {
        return walls;
    }

    public void setWalls(String walls) {
        this.walls = walls;
    }

    /**
     * Returns the stored label list itself, null if never assigned.
     */
    public List<String> getHouseLabels() {
        return houseLabels;
    }

    /**
     * Keeps the caller's list reference as is.
     */
    public void setHouseLabels(List<String> houseLabels) {
        this.houseLabels = houseLabels;
    }

    public String getOperatorsStaff() {
        return operatorsStaff;
    }

    public void setOperatorsStaff(String operatorsStaff) {
        this.operatorsStaff = operatorsStaff;
    }

    public boolean isPermitRegister() {
        return permitRegister;
    }

    public void setPermitRegister(boolean permitRegister) {
        this.permitRegister = permitRegister;
    }

    /**
     * Pairs a metro line with an images value held as one string; it is Serializable because
     * metroLines is written along with the outer record.
     */
    public static class MetroLinesBean implements Serializable {
        public String images;
        public String metroLine;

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
     * Groups images under one category; its capitalized field names differ from the outer
     * lowerCamelCase style, and its Images and OriginalImages are lists rather than the single
     * strings of HouseBannerImageBean.
     */
    public static class PicBean implements Serializable {

        public String ImageCategory;
        public List<String> Images;
        public List<String> OriginalImages;

        public String getImageCategory() {
            return ImageCategory;
        }

        public void setImageCategory(String ImageCategory) {
            this.ImageCategory = ImageCategory;
        }

        /**
         * Returns the stored list itself, null if never set.
         */
        public List<String> getImages() {
            return Images;
        }

        public void setImages(List<String> Images) {
            this.Images = Images;
        }

        public List<String> getOriginalImages() {
            return OriginalImages;
        }

        public void setOriginalImages(List<String> OriginalImages) {
            this.OriginalImages = OriginalImages;
        }
    }
}
