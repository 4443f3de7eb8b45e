/*
 * Holds a max and a min date as plain Strings; nothing here checks the order between them.
 */
package com.zennevan.dsgroupandroid.model;

public class RentSnapshotDateBounds {

    public String MaxDate;
    public String MinDate;
}
