/*
 * Gson model of the home product-list response: t.list holds products, each with image URLs, a
 * name and a price string. ListBean is Serializable because ProductDetailActivity receives one
 * through the "data" extra.
 */
package com.dk.loansmaket_sotrepack.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页产品列表
 */
public class HomeListBean {

    private String status;
    private String text;
    private TBean t;

    public TBean getT() {
        return t;
    }

    public static class TBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Its fields have getters only; instances come from Gson, not from app code.
         */
        public static class ListBean implements Serializable {
            /**
             * 产品图片地址
             */
            private List<String> heards;
            private String productName;
            /**
             * Kept as the server's string; ProductDetailActivity prepends ¥ without any number
             * formatting.
             */
            private String moneySale;

            public List<String> getHeards() {
                return heards;
            }

            public String getProductName() {
                return productName;
            }

            public String getMoneySale() {
                return moneySale;
            }
        }
    }
}
