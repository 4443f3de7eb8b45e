package com.zennevan.dsgroupandroid.model.body;

/**
 * 兑换专属服务
 * GoodsId	服务Id
 * DeliveryAddressId	收货人地址Id
 * Amount	快递费（默认0）
 */
public class ExchangeBody {

    /**
     * GoodsId : 1
     * DeliveryAddressId : 1
     * Amount : 0
     */

    public int GoodsId;
    public int DeliveryAddressId;
    /**
     * Amount is an int and defaults to 0, the stated default fee.
     */
    public int Amount;
}
