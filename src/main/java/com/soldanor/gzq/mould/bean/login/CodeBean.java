package com.soldanor.gzq.mould.bean.login;

/**
 * Answer of a verification-code request (no field is read by the app).
 */
public class CodeBean {

}
