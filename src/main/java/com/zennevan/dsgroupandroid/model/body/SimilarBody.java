/*
 * Pairs one visit id with the list of house ids for a similar-check request.
 */
package com.zennevan.dsgroupandroid.model.body;

import java.util.List;

/**
 * 申请同查附属类和
 *
 * @Class SimilarBody
 */
public class SimilarBody {
    public int VisitId;
    public List<Integer> HouseIdList;
}
