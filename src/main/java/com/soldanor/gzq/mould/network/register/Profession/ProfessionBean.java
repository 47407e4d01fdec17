package com.soldanor.gzq.mould.network.register.Profession;

/**
 * One profession (no field is read by the app).
 */
public class ProfessionBean {

}
