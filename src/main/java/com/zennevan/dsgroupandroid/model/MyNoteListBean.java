/*
 * Serializable holder of four display strings; the price and area stay as text, not numbers.
 */
package com.zennevan.dsgroupandroid.model;

import java.io.Serializable;

public class MyNoteListBean implements Serializable {

    public String name;
    public String area;
    public String price;
    public String time;

}
