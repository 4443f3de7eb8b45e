package com.zennevan.dsgroupandroid.model.body;

/**
 * 切换模式请求体
 */
public class ChangeBody {


    /**
     * Model : 1
     */

    public int Model;
}
