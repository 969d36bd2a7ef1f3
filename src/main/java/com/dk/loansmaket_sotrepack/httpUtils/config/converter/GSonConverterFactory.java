/*
 * Retrofit converter factory that returns a GSonResponseBodyConverter for every response type, all
 * sharing one Gson instance. Request-body conversion is not overridden, so Converter.Factory's
 * default of null applies and form fields are handled by Retrofit itself.
 */
package com.dk.loansmaket_sotrepack.httpUtils.config.converter;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 把响应交给GSonResponseBodyConverter按status解析
 */
public final class GSonConverterFactory extends Converter.Factory {

    private final Gson gson = new Gson();

    public static GSonConverterFactory create() {
        return new GSonConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Retrofit passes the declared return type, for example HomeListBean, which the converter
        // uses as its parse target.
        return new GSonResponseBodyConverter<>(gson, type);
    }
}
