/*
 * Runtime exception whose message is the exact text HttpFunc shows in a toast.
 */
package com.dk.loansmaket_sotrepack.httpUtils.config.exception;

/**
 * 服务端返回的业务错误（code：-2业务状态，-3解析失败），message为给用户看的提示
 */
public class ServiceException extends RuntimeException {

    public ServiceException(int code, String msg) {
        super(msg);
    }
}
