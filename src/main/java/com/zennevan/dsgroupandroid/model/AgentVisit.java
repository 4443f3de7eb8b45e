package com.zennevan.dsgroupandroid.model;

/**
 * A visit application with its customer and agent, used to prefill the visit record form.
 */
public class AgentVisit {
    /**
     * The visit id (the server's spelling).
     */
    public int VistId;
    public String CustomerName;
    public String CustomerMobilePhone;
    public int CustomerType;
    public String CustomerCompany;
    public String CustomerCompanyTypeName;
    /**
     * Industry id as text; the form parses it to an int.
     */
    public String CustomerCompanyType;
    public String AgentName;
    public String AgentPhone;
    public String AgentCompanyName;
    public String CustomerDemandAreaMin;
    public String CustomerDemandAreaMax;
    public String CustomerDemandUnitPriceMin;
    public String CustomerDemandUnitPriceMax;
}
