/*
 * A description text plus a list of nested Service entries, each holding an Id and a Name.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class CoWork {

    public String Description;
    public List<Service> Service;

    public static class Service {
        public int Id;
        public String Name;
    }
}
