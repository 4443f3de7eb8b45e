/*
 * Counts house reports overall in TotalCount and per status in DataList, where each entry carries
 * a status code, its name and a count.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class HouseReportStatics {

    /**
     * TotalCount : 9
     * DataList : [{"TotalCount":6,"Status":60,"StatusName":"新报备"},{"TotalCount":1,"Status":70,"StatusName":"待审核"},{"TotalCount":0,"Status":110,"StatusName":"录入中"},{"TotalCount":0,"Status":130,"StatusName":"审核失败"},{"TotalCount":0,"Status":80,"StatusName":"审核成功"},{"TotalCount":0,"Status":90,"StatusName":"租赁中"},{"TotalCount":0,"Status":190,"StatusName":"租约终止"},{"TotalCount":1,"Status":120,"StatusName":"划价失败"},{"TotalCount":1,"Status":100,"StatusName":"划价成功"},{"TotalCount":0,"Status":180,"StatusName":"谈判中"}]
     */

    public int TotalCount;
    /**
     * In the sample the per-status counts add up to TotalCount: 6 + 1 + 1 + 1 = 9, with every
     * other status at 0.
     */
    public List<ReportStatusStatics> DataList;



}
