/*
 * Repair request with an int house id, customer name and phone, a problem text and LocalMediaSend
 * pictures; HouseId reads 0 if unset.
 */
package com.zennevan.dsgroupandroid.model.body;

import com.zennevan.dsgroupandroid.model.LocalMediaSend;

import java.util.List;

public class RepairBody {

    /**
     * HouseId : 1
     * CustomerName :
     * CustomerPhone :
     * RepairProblem : 马桶不冲
     * PicList : []
     */

    public int HouseId;
    public String CustomerName;
    public String CustomerPhone;
    public String RepairProblem;
    public List<LocalMediaSend> PicList;
}
