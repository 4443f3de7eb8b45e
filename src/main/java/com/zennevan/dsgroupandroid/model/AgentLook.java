package com.zennevan.dsgroupandroid.model;

/**
 * An agent's visit appointment for one house. progress and status are kept on the client for the
 * unlock animation and are not part of the server's reply.
 */
public class AgentLook {
    public String HouseId;
    public String HouseName;
    public String Address;
    public String TimeDesc;
    public String CustomerCompany;
    public String CustomerName;
    public String CustomerMobilePhone;
    public String LockNo;
    public boolean HasCustomer;
    public boolean CanWriteHouseWithSeeRecord;
    /**
     * The visit id (the server's spelling).
     */
    public int VistId;

    public float progress;
    public Status status = Status.INIT;

    /**
     * Unlock state of the row: INIT and ERROR show the closed lock, PROGRESS the ring, SUCCESS the
     * open lock.
     */
    public enum Status {
        INIT, PROGRESS, SUCCESS, ERROR
    }
}
