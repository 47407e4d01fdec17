package com.soldanor.gzq.mould.util.bean;

/**
 * One row of the old collection list (the holders read nothing from it).
 */
public class MyCollectionBean {

}
