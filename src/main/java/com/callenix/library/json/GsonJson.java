/*
 * Serializes and deserializes objects through a Gson instance behind the IJson interface. The Gson
 * is rebuilt from scratch each time an adapter is added, registering the Date adapter first and
 * then each stored adapter in insertion order. Each public method first offers its call to
 * PatchProxy.proxy and returns the proxy's result when isSupported is true; otherwise it falls
 * through to Gson.
 */
package com.callenix.library.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.bind.DateTypeAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Gson实现json
 */
public class GsonJson implements IJson {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Replaced, never mutated, by buildGson, so an adapter added later applies only to calls made
     * after it is added.
     */
    private Gson gson;
    /**
     * Grows for the life of the instance; adding the same type twice keeps both entries, and the
     * later registration wins when Gson is built.
     */
    private final List<TypeBean> listTypeAdapter = new ArrayList<>();

    public GsonJson() {
        // Builds once up front so the Date adapter is usable before any adapter is added.
        buildGson();
    }

    /**
     * Builds gson with the Date adapter and every adapter added so far.
     */
    private void buildGson() {
        GsonBuilder gsonBuilder = new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateTypeAdapter());
        // Runs after the Date registration, so an entry whose type is Date.class replaces the
        // built-in Date adapter.
        for (TypeBean it : listTypeAdapter) {
            gsonBuilder.registerTypeAdapter(it.type, it.typeAdapter);
        }
        gson = gsonBuilder.create();
    }


    @Override
    public String toJson(Object obj) {
        // When isSupported is true the proxy's result is returned and Gson is never consulted.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 333, new Class[]{Object.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return gson.toJson(obj);
        }
    }

    /**
     * 添加类与解析接口
     */
    @Override
    public void addTypeAdapter(Type type, JsonTypeAdapter typeAdapter) {
        if (PatchProxy.proxy(new Object[]{type, typeAdapter}, this, changeQuickRedirect, false, 334, new Class[]{Type.class, JsonTypeAdapter.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null type is ignored with no rebuild, while a null typeAdapter is still stored.
        if (type == null) {
            return;
        }
        TypeBean typeBean = new TypeBean();
        typeBean.type = type;
        typeBean.typeAdapter = typeAdapter;
        listTypeAdapter.add(typeBean);
        // Every addition rebuilds from the full list, so adding three adapters one by one
        // registers 1+2+3 adapters in total.
        buildGson();
    }

    @Override
    public <T> T fromJson(String s, Type type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{s, type}, this, changeQuickRedirect, false, 331, new Class[]{String.class, Type.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        } else {
            // This overload keeps generic arguments, such as a List of some element type, which
            // the Class overload cannot express.
            return gson.fromJson(s, type);
        }
    }

    @Override
    public <T> T fromJson(String s, Class<T> classType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{s, classType}, this, changeQuickRedirect, false, 332, new Class[]{String.class, Class.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        } else {
            return gson.fromJson(s, classType);
        }
    }

    /**
     * One pending registration; buildGson reads both fields on each rebuild.
     */
    static class TypeBean {
        public Type type;
        public JsonTypeAdapter typeAdapter;
    }
}
