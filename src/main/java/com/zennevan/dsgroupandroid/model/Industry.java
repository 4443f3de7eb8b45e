package com.zennevan.dsgroupandroid.model;

/**
 * Id is numeric and Name is its display text, e.g. 15 in the sample.
 */
public class Industry {
    /*"Id": 15,
    "Name": "房地产业"*/
    public String Name;
    public int Id;
}
