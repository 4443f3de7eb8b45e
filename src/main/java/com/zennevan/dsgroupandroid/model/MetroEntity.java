/*
 * Serializable item that pairs a drawable resource id with a name and a flag for showing a point.
 */
package com.zennevan.dsgroupandroid.model;

import androidx.annotation.DrawableRes;

import java.io.Serializable;

public class MetroEntity implements Serializable{
    public @DrawableRes int icon;
    public String name;
    public boolean isShowPoint;
}
