package com.callenix.library.json;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

/**
 * Custom conversion of one type, registered with Gson by GsonJson.
 */
public interface JsonTypeAdapter<T> extends JsonSerializer<T>, JsonDeserializer<T> {
}
