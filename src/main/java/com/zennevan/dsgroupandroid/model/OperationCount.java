/*
 * Holds receivables together with a nested ContractCountBean of total and monthly contract counts;
 * AccountReceivable and every count are kept as strings.
 */
package com.zennevan.dsgroupandroid.model;

public class OperationCount {

    public String AccountReceivable;
    public double AccountReceivableMoney;
    public ContractCountBean ContractCount;

    public static class ContractCountBean {

        public String SumCount;
        public String ThisMonthCount;
        public String TwoMonthCount;
        public String ThreeMonthCount;
    }
}
