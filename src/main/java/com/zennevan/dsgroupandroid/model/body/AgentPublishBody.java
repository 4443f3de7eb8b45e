/*
 * Request body for publishing a listing. Area and price bounds are strings such as "44" and "45",
 * so nothing here checks that the minimum stays below the maximum. District, Type, HouseScope,
 * HouseType and VisibleScope are int codes that default to 0. CommissionDstributeInfo carries a
 * compound string like "5-0".
 */
package com.zennevan.dsgroupandroid.model.body;

import java.util.List;

public class AgentPublishBody {
    /**
     * District : 0
     * Subject : 111111111111111111111111111111
     * Type : 1
     * Detail : 2222222222222222222222222222222222222222222222222222222
     * BuildingName : 33333
     * HouseScope : 0
     * houseType : 0
     * MinArea : 44
     * MaxArea : 45
     * MinUnitPrice : 66
     * MaxUnitPrice : 99
     * VisibleScope : 1
     * CommissionDstributeInfo : 5-0
     * Pictures : []
     */

    public int District;
    public String Subject;
    public int Type;
    public String Detail;
    /**
     * 小区名
     */
    public String BuildingName;
    public int HouseScope;
    public int HouseType;
    public String MinArea;
    public String MaxArea;
    /**
     * 最小租金
     */
    public String MinUnitPrice;
    /**
     * 最大租金
     */
    public String MaxUnitPrice;
    public int VisibleScope;
    public String CommissionDstributeInfo;
    public List<String> Pictures;
}
