/*
 * Page of Clean records in a field named List, on top of BasePage.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class CleanList extends BasePage {

    public List<Clean> List;

}
