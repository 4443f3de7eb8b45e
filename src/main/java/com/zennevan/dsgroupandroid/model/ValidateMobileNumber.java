/*
 * Holds the outcome of a phone-number check: a validity flag that defaults to false and a
 * normalized form that stays null until set. Both values are private and reached only through the
 * getter and setter pairs, which keep the capitalized parameter names of the data they came from.
 */
package com.zennevan.dsgroupandroid.model;

import java.io.Serializable;

public class ValidateMobileNumber implements Serializable {


    /**
     * IsValid : true
     * Normalized :
     */

    private boolean isValid;
    private String normalized;

    public String getNormalized() {
        return normalized;
    }

    public boolean isIsValid() {
        return isValid;
    }

    public void setIsValid(boolean IsValid) {
        this.isValid = IsValid;
    }

    public void setNormalized(String Normalized) {
        this.normalized = Normalized;
    }
}
