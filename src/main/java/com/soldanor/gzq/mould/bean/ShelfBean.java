package com.soldanor.gzq.mould.bean;

/**
 * Answer of the shelf-hidden request (no field is read by the app).
 */
public class ShelfBean {

}
