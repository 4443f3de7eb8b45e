/*
 * Private name and age strings, exposed only through a readable toString.
 */
package com.zennevan.dsgroupandroid.model;

public class Student {
    private String name;
    private String age;

    @Override
    public String toString() {
        // Unset fields print as null, e.g. Student{, name='null', age='null'}.
        return "Student{, name='" + name + '\'' +
                ", age='" + age + '\'' +
                '}';
    }
}
