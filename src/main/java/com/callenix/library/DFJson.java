/*
 * Holds one IJson, a GsonJson until setGson swaps it, behind a double-checked singleton.
 * Serialisation, deserialisation and type-adapter registration are all forwarded to it. Every call
 * except setGson first lets PatchProxy supply a result through changeQuickRedirect.
 */
package com.callenix.library;

import com.callenix.library.json.GsonJson;
import com.callenix.library.json.IJson;
import com.callenix.library.json.JsonTypeAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Type;

public class DFJson {
    public static ChangeQuickRedirect changeQuickRedirect;
    private IJson mJson;
    /**
     * volatile so that a thread passing the unlocked null check in getInstance sees a fully
     * constructed DFJson.
     */
    private static volatile DFJson instance;

    private DFJson() {
        mJson = new GsonJson();
    }

    public static DFJson getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 171, new Class[0], DFJson.class);
        if (result.isSupported) {
            return (DFJson) result.result;
        }
        if (instance == null) {
            synchronized (DFJson.class) {
                if (instance == null) {
                    instance = new DFJson();
                }
            }
        }
        return instance;
    }

    /**
     * Swaps the converter without copying adapters. Adapters added earlier stay with the old
     * IJson, so register them again on the new one.
     */
    public void setGson(IJson json) {
        mJson = json;
    }

    public void addTypeAdapter(Type type, JsonTypeAdapter typeAdapter) {
        if (PatchProxy.proxy(new Object[]{type, typeAdapter}, this, changeQuickRedirect, false, 172,
                new Class[]{Type.class, JsonTypeAdapter.class}, void.class).isSupported) {
            return;
        }
        // Registers only on the IJson held right now, so the order of setGson and addTypeAdapter
        // calls matters.
        mJson.addTypeAdapter(type, typeAdapter);
    }

    /**
     * Use this overload for generic targets given as a Type; the Class overload below suits plain
     * classes. When PatchProxy supplies the value, it is cast to T without a check, so a wrong
     * type fails only where the caller uses it.
     */
    public <T> T fromJson(String json, Type type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json, type}, this, changeQuickRedirect, false, 173,
                new Class[]{String.class, Type.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        return mJson.fromJson(json, type);
    }

    public <T> T fromJson(String json, Class<T> type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{json, type}, this, changeQuickRedirect, false, 174,
                new Class[]{String.class, Class.class}, Object.class);
        if (result.isSupported) {
            return (T) result.result;
        }
        return mJson.fromJson(json, type);
    }

    public String toJson(Object src) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{src}, this, changeQuickRedirect, false, 175,
                new Class[]{Object.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Delegates to the current IJson.
        return mJson.toJson(src);
    }
}
