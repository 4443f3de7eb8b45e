/*
 * Wraps a single slogan name string.
 */
package com.zennevan.dsgroupandroid.model;

public class Slogan {
    public String SloganName;
}
