package com.soldanor.gzq.mould.util.bean;

/**
 * One image row of the supply details list (a drawable resource id as text).
 */
public class SuppyActivityDetailsBean {

    private String imgPath;

    public String getImgPath() {
        return imgPath;
    }

}
