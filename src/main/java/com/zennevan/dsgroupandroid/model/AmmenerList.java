package com.zennevan.dsgroupandroid.model;

import java.util.List;

/**
 * A page of electricity meter accounts. The field is named List, as in the server's reply.
 */
public class AmmenerList extends BasePage {
    public List<Ammener> List;
}
