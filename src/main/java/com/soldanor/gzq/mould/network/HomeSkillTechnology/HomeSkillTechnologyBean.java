package com.soldanor.gzq.mould.network.HomeSkillTechnology;

/**
 * Answer of skill/hot (no field is read by the app).
 */
public class HomeSkillTechnologyBean {

}
