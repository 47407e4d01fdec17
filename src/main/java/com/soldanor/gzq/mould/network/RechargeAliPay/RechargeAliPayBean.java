package com.soldanor.gzq.mould.network.RechargeAliPay;

/**
 * Answer of an Alipay recharge order (no field is read by the app).
 */
public class RechargeAliPayBean {

}
