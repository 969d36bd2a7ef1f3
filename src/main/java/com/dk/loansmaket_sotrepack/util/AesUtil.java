/*
 * Encrypts a request parameter string with AES in ECB mode with PKCS5 padding under a fixed key,
 * and returns Base64 without line breaks. Any failure is printed and yields null, so callers must
 * handle a null result.
 */
package com.dk.loansmaket_sotrepack.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求参数AES加密（AES/ECB/PKCS5Padding，Base64输出），与服务端约定的密钥
 */
public class AesUtil {

    /**
     * Its UTF-8 bytes are used directly as the AES key, so they must be 16, 24 or 32 bytes long,
     * otherwise init throws and the method returns null.
     */
    private static final String KEY = "dkLoansMaketKey1";

    public static String paramAesEncrypt(String param) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // PKCS5 pads to 16-byte blocks: an 11-character phone number becomes 16 bytes of
            // ciphertext, which is 24 Base64 characters.
            byte[] encrypted = cipher.doFinal(param.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the output on one line so no newline ends up inside a form value.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
