/*
 * Holds an agreement's id, its info text, its version and its summary.
 */
package com.zennevan.dsgroupandroid.model;

public class LookAgreement {
    public int AgreementId;
    public String AgreementInfo;
    public String AgreementVersion;
    public String AgreementSummary;
}
