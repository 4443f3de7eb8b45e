package com.zennevan.dsgroupandroid.model;

/**
 * Base of the rows that can be picked for a floor book; isSelected is the client's selection.
 */
public class BookSelected {
    public boolean isSelected;
}
