package com.zennevan.dsgroupandroid.model.event;

/**
 * 支付成功事件
 *
 * @Class PaySuccessEvent
 */
public class PaySuccessEvent {
}
