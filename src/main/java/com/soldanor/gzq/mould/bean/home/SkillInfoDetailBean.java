package com.soldanor.gzq.mould.bean.home;

/**
 * A technical data post with its price and the viewer's pay/collect state: a video post's fields
 * plus its display time and photos.
 */
public class SkillInfoDetailBean extends VideoDetailBean {

    /**
     * Only these two fields are added here. Every other field and getter comes from
     * VideoDetailBean.
     */
    private String display;
    private String infoPhotos;

    public String getDisplay() {
        return display;
    }

    public String getInfoPhotos() {
        return infoPhotos;
    }
}
