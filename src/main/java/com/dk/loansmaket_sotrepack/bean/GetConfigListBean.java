/*
 * Gson model of a config-list response whose t is an array of entries, each carrying one url. The
 * whole object is Serializable so it can be passed in an Intent extra.
 */
package com.dk.loansmaket_sotrepack.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 配置列表，每项带一个页面地址
 */
public class GetConfigListBean implements Serializable {

    private String status;
    private String text;
    private List<TBean> t;

    public List<TBean> getT() {
        return t;
    }

    public static class TBean implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
