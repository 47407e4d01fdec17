package com.soldanor.gzq.mould.network.CreateVipAliPay;

/**
 * Answer of a VIP Alipay order (no field is read by the app).
 */
public class CreateVipAliPayBean {

}
