/*
 * Holds the version-check answer as it was sent. Every field has only a getter, so nothing in the
 * app changes it after the response is read.
 */
package com.soldanor.gzq.mould.bean.base;

/**
 * Answer of the version check (home/version).
 */
public class UpdataBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * minVersion and lastestVersion are kept as strings; comparing them with the installed
         * version is left to the caller.
         */
        private String minVersion;
        private String lastestVersion;
        private boolean forceUpdate;
        private String upgradeUrl;
        private String updateDescription;

        public String getMinVersion() {
            return minVersion;
        }

        public String getLastestVersion() {
            return lastestVersion;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public String getUpgradeUrl() {
            return upgradeUrl;
        }

        public String getUpdateDescription() {
            return updateDescription;
        }
    }
}
