/*
 * Contract record whose snake_case fields all arrive as strings except contract_id. Prices, areas
 * and dates therefore need parsing before any arithmetic or comparison, and Pic holds a list of
 * picture strings.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class Trading {
    public int contract_id;
    public String property_month_price;
    public String contact;
    public String operator_dept_name;
    public String rent_month_price;
    public String property_unit_price;
    public String contact_mobile_phone;
    public String area;
    public String sign_company_name;
    public String house_name_list;
    public String sign_operator_phone;
    public String customer_company_name;
    public String sign_operator;
    public String house_id_list;
    public String sian_date;
    public String rent_unit_price;
    public String start_date;
    public String end_date;
    public List<String> Pic;
}
