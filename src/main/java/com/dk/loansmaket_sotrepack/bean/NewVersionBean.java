/*
 * Gson model of the version-check response: t holds the version number, download url, remark text
 * and the force flag. CommUtils.showDialogHasNewVersion takes isCoerce and leaves out the cancel
 * button when it is 1.
 */
package com.dk.loansmaket_sotrepack.bean;

/**
 * 最新版本信息
 */
public class NewVersionBean {

    private String status;
    private String text;
    private TBean t;

    public TBean getT() {
        return t;
    }

    public static class TBean {
        private String versionNo;
        /**
         * The download address for the new version.
         */
        private String url;
        private String remark;
        /**
         * 1为强制更新
         */
        private int isCoerce;

        public String getVersionNo() {
            return versionNo;
        }

        public String getUrl() {
            return url;
        }

        public String getRemark() {
            return remark;
        }

        public int getIsCoerce() {
            return isCoerce;
        }
    }
}
