package com.soldanor.gzq.mould.network.RechargeWeChatPay;

/**
 * Answer of a WeChat recharge order (no field is read by the app).
 */
public class RechargeWeChatPayBean {

}
