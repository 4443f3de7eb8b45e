/*
 * Id and Name are set by the only constructor, and Desc stays null until assigned.
 */
package com.zennevan.dsgroupandroid.model;

/**
 * Descreption:用房配置
 */
public class ConfigItem {
    public Integer Id;
    public String Name;
    public String Desc;
    public ConfigItem(Integer id,String name){
        Id=id;
        Name=name;
    }
}
