package com.zennevan.dsgroupandroid.model;

import java.util.List;

/**
 * A page of floor books.
 */
public class BrochureList extends BasePage {
    public List<Brochure> BrochureList;
}
