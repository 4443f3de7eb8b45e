/*
 * Holds a flag for whether award info exists, together with the URL text for that info.
 */
package com.zennevan.dsgroupandroid.model;

public class IntegralAward {
    /*"HasAwardInfo": false,
    "AwardInfoUrl": ""*/

    public boolean HasAwardInfo;
    public String AwardInfoUrl;
}
