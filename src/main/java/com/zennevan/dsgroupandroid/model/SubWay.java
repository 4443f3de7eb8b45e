/*
 * Pairs an int id with a name string, with no behavior.
 */
package com.zennevan.dsgroupandroid.model;

public class SubWay {
    public int Id;
    public String Name;
}
