/*
 * One earlier post of an expert: its text, creation time and three counts, each with a getter
 * only. Field names use underscores, unlike the camelCase of the other beans, so a mapper that
 * matches fields by name depends on these exact spellings.
 */
package com.soldanor.gzq.mould.network.ExpertsListHistoryRelease;

/**
 * One earlier post of an expert.
 */
public class ExpertsListHistoryReleaseBean {

    private String content;
    private String create_time;
    /**
     * Counts default to 0 when absent.
     */
    private int scan_count;
    private int collection;
    private int share_count;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getScan_count() {
        return scan_count;
    }

    public int getCollection() {
        return collection;
    }

    public int getShare_count() {
        return share_count;
    }

}
