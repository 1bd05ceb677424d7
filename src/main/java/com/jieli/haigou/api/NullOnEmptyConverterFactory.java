/*
 * Wraps the next response-body converter in Retrofit's chain so that a body declaring a length of
 * zero yields null instead of reaching that converter.
 */
package com.jieli.haigou.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 响应体为空时返回 null，不交给后面的 Gson 解析。
 */
public class NullOnEmptyConverterFactory extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, ?> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        // An unknown length (-1) is not treated as empty and still goes to the delegate.
        return body -> body.contentLength() == 0 ? null : delegate.convert(body);
    }
}
