/*
 * Parses each response body as JSON into the requested type. It uses one Gson instance built in
 * create(), which is the only way to obtain the factory.
 */
package com.jieli.haigou.api;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 用 Gson 把接口返回的 JSON 解析成各个 bean。
 */
public class ResponseConverterFactory extends Converter.Factory {
    private final Gson gson;

    private ResponseConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static ResponseConverterFactory create() {
        return new ResponseConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return body -> {
            try {
                // The body is closed in finally, so it is released whether parsing succeeds or
                // Gson throws.
                return gson.fromJson(body.charStream(), type);
            } finally {
                body.close();
            }
        };
    }
}
