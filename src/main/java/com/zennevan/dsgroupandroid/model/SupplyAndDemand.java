/*
 * Supply-or-demand listing record that also serves as a multi-type list item. The view type is
 * worked out again on every call and is never stored. MatchedList nests more records of the same
 * type, so one record can carry its matches. isExpand is a mutable flag that this class never
 * reads.
 */
package com.zennevan.dsgroupandroid.model;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SupplyAndDemand implements MultiItemEntity{
    public static final int NO_PICTURE = 2;
    public static final int PICTURE = 1;

    public int SupplyAndDemandId;
    public Double Latitude;
    public Double Longitude;
    public String Address;
    public String District;
    public String BuildingName;
    public String Pic;
    public String Subject;
    public int SupplyAndDemandType;
    public String Detail;
    public String HouseScope;
    public String Area;
    public String AreaMax;
    public String AreaMin;
    public String Price;
    public String UnitPriceMax;
    public String UnitPriceMin;
    public String CommissionDistributeInfo;

    /**
     * 供求状态
     * 待处理
     * 匹配中
     * 已匹配
     * 已完成
     * 已过期
     *
     */
    public String DealStatus;
    /**
     * 供求类型
     * 0：待处理
     * 1：待签约
     * 2：待成交
     * 3：已接单
     * 4：已成交
     * 5：交易失败
     * 6:待结佣
     * 7:已结佣
     */
    public int DealStatusId;
    public List<SupplyAndDemand> MatchedList;
    public boolean WetherPraise;
    /**
     * 点赞数
     */
    public int PriseCount;
    /**
     * 关注数
     */
    public int IsStoreUp;
    /**
     * 评论数
     */
    public int CommentCount;

    public boolean isExpand;

    public String HoustType;
    public String PublishTime;
    public List<String> PicList;

    public int CustomerId;

    private int itemType;

    @Override
    public int getItemType() {
        // TextUtils.isEmpty treats null and "" alike, so Pic "a.jpg" returns PICTURE (1) while
        // null or "" returns NO_PICTURE (2); PicList plays no part.
        return TextUtils.isEmpty(Pic) ? NO_PICTURE : PICTURE;
    }
}
