/*
 * Gson model of the bank-card-list response; t.bankCardList holds each card's bank name and card
 * number.
 */
package com.dk.loansmaket_sotrepack.bean;

import java.util.List;

/**
 * 银行卡列表
 */
public class BankListBean {

    private String status;
    private String text;
    private TBean t;

    public TBean getT() {
        return t;
    }

    public static class TBean {
        private List<BankCardListBean> bankCardList;

        public List<BankCardListBean> getBankCardList() {
            return bankCardList;
        }

        public static class BankCardListBean {
            private String bankName;
            /**
             * The raw number as sent; CommUtils.formatBankNo groups it in fours for display.
             */
            private String card;

            public String getBankName() {
                return bankName;
            }

            public String getCard() {
                return card;
            }
        }
    }
}
