/*
 * Repair request made up of int ids and codes that default to 0 when unset, contact and problem
 * strings, and pictures as a list of LocalMediaSend entries. OnBehalf is an int flag, not a
 * boolean.
 */
package com.zennevan.dsgroupandroid.model.body;

import com.zennevan.dsgroupandroid.model.LocalMediaSend;

import java.util.List;

public class DepthRepairBody {

    /**
     * HouseId : 1
     * RepairsType : 3
     * CustomerName :
     * CustomerPhone :
     * Contact :
     * ContactPhone :
     * OnBehalf : 1
     * RepairProblem : 马桶不冲
     * PicList : []
     */

    public int HouseId;
    public int RepairsType;
    public String CustomerName;
    public String CustomerPhone;
    public String Contact;
    public String ContactPhone;
    public int  OnBehalf;
    public String RepairProblem;
    public int BuildingId;
    public List<LocalMediaSend> PicList;
}
