package com.dk.loansmaket_sotrepack.httpUtils.config.exception;

import java.io.IOException;

/**

token为空
 */

public class TokenNotExistException extends IOException {

}
