/*
 * Holds two lists and two settings. One list has banner entries with name, cover and content text,
 * the other has news entries with title and content. The two settings are kept as strings, and
 * every field is only read through getters.
 */
package com.soldanor.gzq.mould.network.HomeInfo;

import java.util.List;

/**
 * Home page: banners, news and the contact settings.
 */
public class HomeInfoBean {

    private List<BannerBean> banner;
    private List<NewsBean> news;
    /**
     * The price is a String, so a caller needing a number must parse it. new BigDecimal("9.90")
     * gives 9.90, while null or non-numeric text throws.
     */
    private String contactPrice;
    private String customerServiceMobile;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public String getContactPrice() {
        return contactPrice;
    }

    public String getCustomerServiceMobile() {
        return customerServiceMobile;
    }

    public static class BannerBean {
        private String name;
        private String cover;
        private String content;

        public String getName() {
            return name;
        }

        public String getCover() {
            return cover;
        }

        public String getContent() {
            return content;
        }
    }

    public static class NewsBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }

}
