package com.soldanor.gzq.mould.network.NearbyPeople;

/**
 * One expertise to filter nearby people by.
 */
public class NearbyExpertiseBean {

    /**
     * There are no setters, so only deserialization fills these fields; otherwise they stay 0 and
     * null.
     */
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

}
