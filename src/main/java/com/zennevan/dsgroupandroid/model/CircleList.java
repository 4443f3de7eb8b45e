/*
 * Page of Moment entries in MomentList, built on BasePage.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

/**
 * class descreption: 最新圈子
 */

public class CircleList extends BasePage {

    public List<Moment> MomentList;

}
