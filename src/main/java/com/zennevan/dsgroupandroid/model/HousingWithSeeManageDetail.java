/*
 * Holds the detail of one withSee record. It covers the customer and their company and industry,
 * the wanted ranges of area and price, the agent company's name, phone and contact, a visit with
 * its time and text, the withSee itself with its time, text and type, and the houses involved. For
 * each house it gives a result and the reasons given against it. Every scalar is a String, ids and
 * range bounds included, so any comparison needs parsing first. Each field has a plain getter and
 * setter that add no checks.
 */
package com.zennevan.dsgroupandroid.model;

import java.io.Serializable;
import java.util.List;

public class HousingWithSeeManageDetail implements Serializable{

    public String customerName;
    public String customerSexName;
    /**
     * areaMin/areaMax and priceMin/priceMax bound the customer's ranges as text; nothing here
     * checks that the minimum is not above the maximum.
     */
    public String areaMin;
    public String areaMax;
    public String priceMin;
    public String priceMax;
    /**
     * The industry id and industry name are stored together as a pair.
     */
    public String customerCompanyIndustryId;
    public String customerCompanyIndustryName;
    public String agentCompanyName;
    public String agentCompanyPhone;
    public String agentCompanyContact;
    public String customerCompanyPhone;
    public String customerCompany;
    /**
     * houseId : AAA522499
     * houseImageUrl : /ImageServer/20171012/1_20171012100539323_eb5e632f-580e-4af8-9d77-f450b6185acb.jpg
     * houseName : 测试三个字数量3
     * withSeeResultId : 2
     * withSeeResultName : 不满意
     * unsatisfactoryReasonNames : ["地址或户型","租金","面积"]
     * unsatisfactoryReasonId : ["1","2","3"]
     */

    public List<HousesBean> houses;
    /**
     * visitTime : 2017-09-21 11:00
     * visitInfo : 寒风中吐血
     * withSeeType : 1
     * withSeeTypeName : 独立看房
     * withSeeTime : 2017-09-26
     * withSeeInfo : 新抗菌素
     */

    public String visitTime;
    public String visitInfo;
    /**
     * withSeeType is a code and withSeeTypeName is its display label; the sample pairs type 1 with
     * its name.
     */
    public String withSeeType;
    public String withSeeTypeName;
    public String withSeeTime;
    public String withSeeInfo;

    /**
     * One house in the record. withSeeResultId is a code and withSeeResultName is its label.
     * unsatisfactoryReasonNames and unsatisfactoryReasonId are parallel lists, so index i of one
     * describes index i of the other; the sample has three names matched to ids "1", "2" and "3".
     * Nothing here checks that the two lists have the same length.
     */
    public static class HousesBean implements Serializable{

        public String houseId;
        public String houseImageUrl;
        public String houseName;
        public String withSeeResultId;
        public String withSeeResultName;
        public List<String> unsatisfactoryReasonNames;
        public List<String> unsatisfactoryReasonId;

    }

    /**
     * The getters return each field as stored, so any of them may be null when its key was
     * missing.
     */
    public String getAgentCompanyContact() {
        return agentCompanyContact;
    }

    public String getAgentCompanyName() {
        return agentCompanyName;
    }

    public String getAgentCompanyPhone() {
        return agentCompanyPhone;
    }

    public String getAreaMax() {
        return areaMax;
    }

    public String getAreaMin() {
        return areaMin;
    }

    public String getCustomerCompany() {
        return customerCompany;
    }

    public String getCustomerCompanyIndustryId() {
        return customerCompanyIndustryId;
    }

    public String getCustomerCompanyIndustryName() {
        return customerCompanyIndustryName;
    }

    public String getCustomerCompanyPhone() {
        return customerCompanyPhone;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerSexName() {
        return customerSexName;
    }

    /**
     * Returns the list itself, not a copy.
     */
    public List<HousesBean> getHouses() {
        return houses;
    }

    public String getPriceMax() {
        return priceMax;
    }

    public String getPriceMin() {
        return priceMin;
    }

    public String getVisitInfo() {
        return visitInfo;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public String getWithSeeInfo() {
        return withSeeInfo;
    }

    public String getWithSeeTime() {
        return withSeeTime;
    }

    public String getWithSeeType() {
        return withSeeType;
    }

    public String getWithSeeTypeName() {
        return withSeeTypeName;
    }



    /**
     * The setters assign the value directly without validating or copying it; setHouses keeps the
     * caller's list, so later changes to that list show up here.
     */
    public void setAgentCompanyContact(String agentCompanyContact) {
        this.agentCompanyContact = agentCompanyContact;
    }

    public void setAgentCompanyName(String agentCompanyName) {
        this.agentCompanyName = agentCompanyName;
    }

    public void setAgentCompanyPhone(String agentCompanyPhone) {
        this.agentCompanyPhone = agentCompanyPhone;
    }

    public void setAreaMax(String areaMax) {
        this.areaMax = areaMax;
    }

    public void setAreaMin(String areaMin) {
        this.areaMin = areaMin;
    }

    public void setCustomerCompany(String customerCompany) {
        this.customerCompany = customerCompany;
    }

    public void setCustomerCompanyIndustryId(String customerCompanyIndustryId) {
        this.customerCompanyIndustryId = customerCompanyIndustryId;
    }

    public void setCustomerCompanyIndustryName(String customerCompanyIndustryName) {
        this.customerCompanyIndustryName = customerCompanyIndustryName;
    }

    public void setCustomerCompanyPhone(String customerCompanyPhone) {
        this.customerCompanyPhone = customerCompanyPhone;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerSexName(String customerSexName) {
        this.customerSexName = customerSexName;
    }

    public void setHouses(List<HousesBean> houses) {
        this.houses = houses;
    }

    public void setPriceMax(String priceMax) {
        this.priceMax = priceMax;
    }

    public void setPriceMin(String priceMin) {
        this.priceMin = priceMin;
    }

    public void setVisitInfo(String visitInfo) {
        this.visitInfo = visitInfo;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public void setWithSeeInfo(String withSeeInfo) {
        this.withSeeInfo = withSeeInfo;
    }

    public void setWithSeeTime(String withSeeTime) {
        this.withSeeTime = withSeeTime;
    }

    public void setWithSeeType(String withSeeType) {
        this.withSeeType = withSeeType;
    }

    public void setWithSeeTypeName(String withSeeTypeName) {
        this.withSeeTypeName = withSeeTypeName;
    }
}
