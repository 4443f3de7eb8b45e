/*
 * One selectable option with an id, a name and an isSelect flag that starts false.
 */
package com.zennevan.dsgroupandroid.model;

public class ScreenChooseNote {
    public String id;
    public boolean isSelect;
    public String name;
}
