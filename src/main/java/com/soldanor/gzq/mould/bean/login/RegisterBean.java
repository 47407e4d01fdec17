package com.soldanor.gzq.mould.bean.login;

/**
 * Answer of a registration (no field is read by the app).
 */
public class RegisterBean {

}
