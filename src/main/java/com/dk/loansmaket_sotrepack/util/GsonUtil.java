/*
 * Static wrapper around one shared Gson instance for converting between beans and JSON strings;
 * malformed JSON in GsonToBean throws JsonSyntaxException.
 */
package com.dk.loansmaket_sotrepack.util;

import com.google.gson.Gson;

/**
 * Gson转换
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String GsonString(Object object) {
        return gson.toJson(object);
    }
}
