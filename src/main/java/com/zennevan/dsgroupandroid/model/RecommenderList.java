/*
 * Adds a list of Recommend entries to the BasePage type it extends; the field has the same name as
 * the class.
 */
package com.zennevan.dsgroupandroid.model;

import java.util.List;

public class RecommenderList extends BasePage {

    public List<Recommend> RecommenderList;  // 推荐用户
}
