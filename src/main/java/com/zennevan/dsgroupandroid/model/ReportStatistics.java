/*
 * Holds four report figures, Week, His, Feekback and Month, all as Strings.
 */
package com.zennevan.dsgroupandroid.model;

public class ReportStatistics {

    public String Week;
    public String His;
    public String Feekback;
    public String Month;
}
