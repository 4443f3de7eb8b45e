/*
 * Holds the same three text fields as Integral, declared as a separate type.
 */
package com.zennevan.dsgroupandroid.model;

public class IntegrationDetail {
    public String Type;
    public String CreditAmount;
    public String CreditGetTime;
}
