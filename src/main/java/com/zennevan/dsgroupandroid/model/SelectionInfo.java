/*
 * Holds start and end offsets plus the selected text, with no checks between them.
 */
package com.zennevan.dsgroupandroid.model;

public class SelectionInfo {
    public int mStart;
    public int mEnd;
    public String mSelectionContent;
}
