/*
 * Id-name option with a mutable isCheck flag holding its selection state.
 */
package com.zennevan.dsgroupandroid.model;

public class Tickling {
    public int Id;
    public String Name;
    public boolean isCheck;
}
