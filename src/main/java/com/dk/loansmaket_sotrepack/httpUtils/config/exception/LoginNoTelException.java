/*
 * Runtime exception that keeps the server status as its message and the user-facing prompt
 * separately; HttpFunc shows getText.
 */
package com.dk.loansmaket_sotrepack.httpUtils.config.exception;

/**
 * 登录缺少手机号：message为服务端状态，text为给用户看的提示
 */
public class LoginNoTelException extends RuntimeException {

    private final String text;

    public LoginNoTelException(int code, String status, String text) {
        // getMessage therefore returns the status, while getText returns the prompt.
        super(status);
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
