package com.callenix.library.net;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The type BaseResponse&lt;type&gt;, built at run time so the JSON envelope can be parsed with
 * the callback's result type as its data.
 */
public class BaseRequestTypeImpl implements ParameterizedType {
    private final Type type;

    public BaseRequestTypeImpl(Type type) {
        this.type = type;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{type};
    }

    @Override
    public Type getRawType() {
        return BaseResponse.class;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
