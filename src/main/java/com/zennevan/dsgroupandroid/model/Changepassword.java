/*
 * Wraps a single Data result kept as a string, not a boolean.
 */
package com.zennevan.dsgroupandroid.model;

public class Changepassword {

    /**
     * Data : true
     */

    public String Data;
}
