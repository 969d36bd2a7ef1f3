/*
 * Gson model of the address-list response: status, text and t, which holds the list. Each ListBean
 * is one address and is Serializable, so it can travel in an Intent extra.
 */
package com.dk.loansmaket_sotrepack.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 收货地址列表
 */
public class AddressListBean {

    /**
     * Gson fills status and text from the response, but this class exposes no getters for them.
     */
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
         * Serializable so one address can be put into an Intent as an extra.
         */
        public static class ListBean implements Serializable {
            /**
             * An int here, while ApiModel's address calls take addrId as a String, so callers
             * convert, for example 12 becomes "12".
             */
            private int addrId;
            private String consignee;
            private String tel;
            private String province;
            private String city;
            private String district;
            private String address;
            /**
             * 1为默认地址
             */
            private int flag;

            public int getAddrId() {
                return addrId;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getTel() {
                return tel;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getDistrict() {
                return district;
            }

            public String getAddress() {
                return address;
            }

            public int getFlag() {
                return flag;
            }
        }
    }
}
