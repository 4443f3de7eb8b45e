/*
 * Same shape as FuncEntity: a name, a dot flag and a lint-checked drawable resource id.
 */
package com.zennevan.dsgroupandroid.model;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

public class FuncEntity2 implements Serializable {
    public String name;
    public boolean isShowPoint;
    @DrawableRes
    public int icon;

}
