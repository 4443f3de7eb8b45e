/*
 * Page of CustomerOweBill entries in a field named List, built on BasePage.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class CustomerOweBillList extends BasePage{

    public List<CustomerOweBill> List;
}
