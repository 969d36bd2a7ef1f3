package com.dk.loansmaket_sotrepack.httpUtils.config.exception;

/**

token已失效
 */

public class TokenInvalidException extends RuntimeException {
}
