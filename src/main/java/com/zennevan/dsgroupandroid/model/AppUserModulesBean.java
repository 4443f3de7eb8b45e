package com.zennevan.dsgroupandroid.model;

import java.util.List;

/**
 * The feature modules the signed-in user may open; screens show an entrance only when its
 * businessCode is listed.
 */
public class AppUserModulesBean {
    public List<ModulesBean> modules;

    public static class ModulesBean {
        public String businessCode;
    }
}
