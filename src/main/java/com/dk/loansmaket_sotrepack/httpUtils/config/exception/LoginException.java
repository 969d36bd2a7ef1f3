package com.dk.loansmaket_sotrepack.httpUtils.config.exception;

/**

授权失效
 */
public class LoginException extends RuntimeException {
}
