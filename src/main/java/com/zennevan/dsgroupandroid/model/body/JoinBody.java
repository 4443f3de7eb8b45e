package com.zennevan.dsgroupandroid.model.body;

/**
 * 动态列表==》点赞  ==》举报
 */
public class JoinBody {

    /**
     * MomentId : 1
     */
    public long MomentId;
}
