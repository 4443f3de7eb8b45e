/*
 * Electricity billing for one name, with a nested record for each past bill holding usage, fee,
 * status and date.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class ElectricFee {

    public String Name;
    public List<HistoryBillBean> HistoryBill;

    public static class HistoryBillBean {

        public double ElectricDegrees;
        public double ElectricFees;
        public String Status;
        public String Date;

    }


}
