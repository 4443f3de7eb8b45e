/*
 * Serializable table row with an id, a name, a table id and a version, plus an isSelect flag that
 * is false by default.
 */
package com.zennevan.dsgroupandroid.model;

import java.io.Serializable;

public class GetListByGeneralTable implements Serializable {

    public String Id;
    public String NAME;
    public String GENERAL_TABLE_ID;
    public String GenerateVersion;
    public boolean isSelect;
}
