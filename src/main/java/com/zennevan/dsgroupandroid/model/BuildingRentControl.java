package com.zennevan.dsgroupandroid.model;

import java.util.List;

/**
 * 类说明: 查询楼盘招租归属Bean
 */

public class BuildingRentControl {

    /**
     * DataList : [{"AccurateControl":true,"ActionName":"triggerClick","AttachData":"我帮他看房了","ControlId":"btn_watchhouse_request_{houseId}_HouseService-ChargebackAction","ControlType":"button","EnableControl":true},{"AccurateControl":true,"ActionName":"triggerClick","AttachData":"我不再跟进","ControlId":"btn_nofollow_request_{houseId}_HouseService-ChargebackAction","ControlType":"button","EnableControl":true},{"AccurateControl":true,"ActionName":"triggerClick","AttachData":"我要申请看房","ControlId":"btn_houserequest_request_{houseId}_HouseService-FeatureAction","ControlType":"button","EnableControl":true}]
     * RefreshTime : 5
     */

    public String RefreshTime;
    /**
     * AccurateControl : true
     * ActionName : triggerClick
     * AttachData : 我帮他看房了
     * ControlId : btn_watchhouse_request_{houseId}_HouseService-ChargebackAction
     * ControlType : button
     * EnableControl : true
     */

    public List<PinControl> DataList;

}
