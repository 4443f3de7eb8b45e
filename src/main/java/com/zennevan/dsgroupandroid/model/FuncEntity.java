/*
 * Serializable menu item: a label, a flag for showing a dot, and a drawable resource id that lint
 * checks through @DrawableRes.
 */
package com.zennevan.dsgroupandroid.model;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

public class FuncEntity implements Serializable {
    public String name;
    public boolean isShowPoint;
    @DrawableRes
    public int icon;

}
