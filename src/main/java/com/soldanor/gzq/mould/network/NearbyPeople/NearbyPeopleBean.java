/*
 * Holds one map entry: identity and text fields, coordinates as two Strings, four int flags and
 * two boolean flags, all read through getters.
 */
package com.soldanor.gzq.mould.network.NearbyPeople;

/**
 * One nearby user or company on the map.
 */
public class NearbyPeopleBean {

    private String userId;
    private String nickname;
    private String title;
    private String expertise;
    private String display;
    /**
     * Coordinates are Strings, so map code must parse them. Double.parseDouble("31.23") gives
     * 31.23, while null throws NullPointerException and non-numeric text throws
     * NumberFormatException.
     */
    private String latitude;
    private String longitude;
    private int isVip;
    private int isExpert;
    private int isDesigner;
    private int isSupply;
    private boolean isSpecial;
    private boolean isCompany;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTitle() {
        return title;
    }

    public String getExpertise() {
        return expertise;
    }

    public String getDisplay() {
        return display;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getIsVip() {
        return isVip;
    }

    public int getIsExpert() {
        return isExpert;
    }

    public int getIsDesigner() {
        return isDesigner;
    }

    public int getIsSupply() {
        return isSupply;
    }

    /**
     * isSpecial is read with getIsSpecial, while isCompany uses isIsCompany; both default to false
     * when unfilled.
     */
    public boolean getIsSpecial() {
        return isSpecial;
    }

    public boolean isIsCompany() {
        return isCompany;
    }

}
