/*
 * Pairs a consultant id with a recommender id, both ints keyed as in the sample.
 */
package com.zennevan.dsgroupandroid.model;

public class HouseRecommend {
    /*"ConsultantId":34,"RecommenderId":26*/
    public int ConsultantId;
    public int RecommenderId;
}
