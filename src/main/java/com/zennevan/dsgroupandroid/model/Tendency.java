/*
 * One trend point: a time label and a boxed float count that may be null.
 */
package com.zennevan.dsgroupandroid.model;

public class Tendency {
    public String time;
    public Float count;
}
