package com.soldanor.gzq.mould.bean.my;

import java.util.List;

/**
 * Page of demands the user accepted.
 */
public class MyAcceptBean {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * id and publishId are two separate ints, and both read 0 when unset.
         */
        private int id;
        private int publishId;
        private int demandType;
        private String demandTitle;
        private String demandTypeTitle;
        /**
         * Photos, videos and the first video photo are separate Strings, and any of them may be
         * null.
         */
        private String demandPhotos;
        private String demandVideos;
        private String demandFirstVideoPhotos;
        private String city;
        private String district;
        private String createTime;
        /**
         * An unset flag reads false, so a missing value counts as valid.
         */
        private boolean isInvalid;

        public int getId() {
            return id;
        }

        public int getPublishId() {
            return publishId;
        }

        public int getDemandType() {
            return demandType;
        }

        public String getDemandTitle() {
            return demandTitle;
        }

        public String getDemandTypeTitle() {
            return demandTypeTitle;
        }

        public String getDemandPhotos() {
            return demandPhotos;
        }

        public String getDemandVideos() {
            return demandVideos;
        }

        public String getDemandFirstVideoPhotos() {
            return demandFirstVideoPhotos;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getCreateTime() {
            return createTime;
        }

        public boolean isIsInvalid() {
            return isInvalid;
        }
    }

}
