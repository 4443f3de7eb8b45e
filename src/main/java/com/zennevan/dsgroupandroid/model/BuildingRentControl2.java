package com.zennevan.dsgroupandroid.model;

import java.util.List;

/**
 * 类说明: 查询楼盘招租归属Bean
 */

public class BuildingRentControl2 {

    /**
     * dataList : [{"accurateControl":true,"actionName":"triggerClick","attachData":"我帮他看房了","controlId":"btn_watchhouse_request_{houseId}_HouseService-ChargebackAction","controlType":"button","enableControl":true},{"accurateControl":true,"actionName":"triggerClick","attachData":"我不再跟进","controlId":"btn_nofollow_request_{houseId}_HouseService-ChargebackAction","controlType":"button","enableControl":true},{"accurateControl":true,"actionName":"triggerClick","attachData":"我要申请看房","controlId":"btn_houserequest_request_{houseId}_HouseService-FeatureAction","controlType":"button","enableControl":true}]
     * refreshTime : 5
     */

    public String refreshTime;
    /**
     * accurateControl : true
     * actionName : triggerClick
     * attachData : 我帮他看房了
     * controlId : btn_watchhouse_request_{houseId}_HouseService-ChargebackAction
     * controlType : button
     * enableControl : true
     */

    public List<PinControl2> dataList;

}
