package com.soldanor.gzq.mould.bean.home;

/**
 * One interest of home/interest (no field is read by the app).
 */
public class HomeInterestBean {

}
