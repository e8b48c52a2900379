package com.callenix.library.json;

import java.lang.reflect.Type;

/**
 * JSON serializer behind the DFJson facade; GsonJson implements it.
 */
public interface IJson {
    String toJson(Object obj);

    void addTypeAdapter(Type type, JsonTypeAdapter typeAdapter);

    <T> T fromJson(String json, Type type);

    <T> T fromJson(String json, Class<T> classType);
}
