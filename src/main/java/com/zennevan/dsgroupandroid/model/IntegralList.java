/*
 * One page of credit entries: the fields inherited from BasePage plus CreditDetailList.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class IntegralList extends BasePage {

    public List<Integral> CreditDetailList;
}
