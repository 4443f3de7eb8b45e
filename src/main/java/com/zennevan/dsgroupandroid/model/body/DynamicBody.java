package com.zennevan.dsgroupandroid.model.body;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 1.用户发布动态参数 --success返回动态Id
 * 2.动态模糊检索 --params--》 Description
 * 2.编辑动态 --params--》 Id（动态Id） Description（动态名称）
 */
public class DynamicBody {


    /**
     * Id : 1
     * Description : 今天天气真好啊
     * PicList : []
     * Type : 2
     */

    public String Id;
    public String Description;
    /**
     * Type and Id are strings, even though the samples show numbers.
     */
    public String Type;
    public List<LocalMedia> PicList;
}
