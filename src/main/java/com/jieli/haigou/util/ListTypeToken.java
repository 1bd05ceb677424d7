/*
 * Describes the generic type List<T> at runtime, with raw type List and the element class as its
 * one type argument, so Gson can build lists of that class despite erasure.
 */
package com.jieli.haigou.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson List 类型解析
 */
public class ListTypeToken<T> implements ParameterizedType {
    private Class<?> elementClass;
    public ListTypeToken(Class<T> elementClazz) {
        this.elementClass = elementClazz;
    }
    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{elementClass};
    }
    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
