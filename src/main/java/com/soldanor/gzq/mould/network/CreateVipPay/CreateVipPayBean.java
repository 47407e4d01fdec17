package com.soldanor.gzq.mould.network.CreateVipPay;

/**
 * Answer of a VIP WeChat order (no field is read by the app).
 */
public class CreateVipPayBean {

}
