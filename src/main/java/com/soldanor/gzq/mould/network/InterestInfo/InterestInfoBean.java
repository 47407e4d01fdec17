package com.soldanor.gzq.mould.network.InterestInfo;

/**
 * One interest of Interest/info (no field is read by the app).
 */
public class InterestInfoBean {

}
