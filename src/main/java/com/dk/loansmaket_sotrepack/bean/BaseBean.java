/*
 * Gson model for responses that only carry status and text; neither field has a getter.
 */
package com.dk.loansmaket_sotrepack.bean;

/**
 * 只关心状态与提示的接口返回
 */
public class BaseBean {

    private String status;
    private String text;
}
