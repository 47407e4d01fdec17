package com.soldanor.gzq.mould.network.RechargeInfo;

/**
 * Answer of the recharge info request (no field is read by the app).
 */
public class RechargeInfoBean {

}
