/*
 * Reads and writes values in named SharedPreferences files of App._context, and stores whole lists
 * as Base64 text made by Java serialization so a list fits in one string entry. Every method first
 * calls PatchProxy.proxy with changeQuickRedirect, and when the result reports isSupported the
 * method returns that result, or just returns, without running its own body. Nine of the twelve
 * methods overwrite the static sp, and setParamBatchApply and setPreferenceWithMap share one
 * pending editor through editor, batchEditor and batchSp, so a call on one file can change what a
 * later call on another file saves. Writes choose the editor call by the value's runtime type:
 * String, Integer, Boolean, Float and Long are stored, null removes the key, and any other type is
 * skipped.
 */
package com.callenix.zuhaowan.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Base64;

import com.callenix.zuhaowan.App;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Description: 存取 轻型数据的   工具类 <p>
 */

public class SharedPreferencesUtils {
    /**
     * Passed to PatchProxy.proxy at the start of every method in this class; a result whose
     * isSupported is true replaces the method's own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared by every method. Each method reassigns sp to the file it opens; setParamBatchApply
     * and setPreferenceWithMap reuse the kept editor only while it still belongs to that file.
     */
    private static SharedPreferences sp = null;
    /**
     * Last editor opened by putList, setModeParam, setParam, setParamBatchApply or
     * setPreferenceWithMap; setParamBatchApply keeps adding to it only while it is the same object
     * as batchEditor.
     */
    private static SharedPreferences.Editor editor = null;
    /**
     * File and editor of the open batch, set together by setParamBatchApply; getSharedPreferences
     * returns the same instance for the same name within a process, so the identity test against
     * sp tells whether a call targets the batch's file.
     */
    private static SharedPreferences batchSp = null;
    private static SharedPreferences.Editor batchEditor = null;

    /**
     * Serializes the list with ObjectOutputStream and Base64-encodes the bytes; every element must
     * be Serializable, otherwise writeObject throws NotSerializableException, an IOException that
     * reaches the caller. Base64.DEFAULT breaks the output into lines.
     */
    public static String SceneList2String(List playlist) throws IOException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{playlist}, null, changeQuickRedirect, true, 12927, new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        ByteArrayOutputStream baos=new ByteArrayOutputStream();
        ObjectOutputStream oos=new ObjectOutputStream(baos);
        oos.writeObject(playlist);
        String playlistString=new  String(Base64.encode(baos.toByteArray(),Base64.DEFAULT));
        oos.close();
        return playlistString;
    }

    /**
     * Reverses SceneList2String by Base64-decoding the text and reading one object back, cast to
     * List. Text that is not valid Base64 makes Base64.decode throw IllegalArgumentException;
     * bytes that are not a serialized stream throw an IOException such as
     * StreamCorruptedException, and a class missing at read time throws ClassNotFoundException.
     */
    public static List String2SceneList(String playlistString) throws IOException, ClassNotFoundException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{playlistString}, null, changeQuickRedirect, true, 12928, new Class[]{String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        byte[] mobileBytes = Base64.decode(playlistString.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais=new ByteArrayInputStream(mobileBytes);
        ObjectInputStream ois=new ObjectInputStream(bais);
        List playlist=(List) ois.readObject();
        ois.close();
        return playlist;
    }


    /**
     * Mode 0 is Context.MODE_PRIVATE; clear() drops every key in the file, and apply() updates the
     * in-memory copy at once and writes the file in the background.
     */
    public static void clearParam(String SPNAME) {
        if (PatchProxy.proxy(new Object[]{SPNAME}, null, changeQuickRedirect, true, 12929, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        sp = App._context.getSharedPreferences(SPNAME, 0);
        sp.edit().clear().apply();
    }

    /**
     * Returns the list stored by putList under key, or the new empty ArrayList when reading it
     * back throws one of the three caught exceptions, which are only printed.
     */
    public static List getList(String SPNAME, String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{SPNAME, key}, null, changeQuickRedirect, true, 12926, new Class[]{String.class, String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }

        List list = new ArrayList();
        sp = App._context.getSharedPreferences(SPNAME, 0);
        String mobileString = sp.getString(key, "");
        try {
            list = String2SceneList(mobileString);
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 获取轻量级数据（多进程模式）
     */
    public static Object getModeParam(String SPNAME, String key, Object defValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{SPNAME, key, defValue}, null, changeQuickRedirect, true, 12919, new Class[]{String.class, String.class, Object.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }


        // Same type dispatch as getParam, but opened with Context.MODE_MULTI_PROCESS so that
        // getSharedPreferences rereads the file when another process has changed it.
        sp = App._context.getSharedPreferences(SPNAME, Context.MODE_MULTI_PROCESS);
        if (defValue instanceof String) {
            return sp.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else {
            return null;
        }

    }

    /**
     * 获取轻量级数据
     */
    public static Object getParam(String SPNAME, String key, Object defValue) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{SPNAME, key, defValue}, null, changeQuickRedirect, true, 12924, new Class[]{String.class, String.class, Object.class}, Object.class);
        if (result.isSupported) {
            return result.result;
        }

        sp = App._context.getSharedPreferences(SPNAME, 0);
        // defValue's type picks the getter: false calls getBoolean and returns a Boolean, 0 calls
        // getInt, 0L calls getLong. A null defValue, or one of another type such as Double,
        // returns null without reading. The stored value must have that same type; the getters
        // throw ClassCastException otherwise, e.g. an int read with a String default.
        if (defValue instanceof String) {
            return sp.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else {
            return null;
        }

    }

    /**
     * 设置轻量级数据存储
     */
    public static void putList(String SPNAME, String key, List list) {
        if (PatchProxy.proxy(new Object[]{SPNAME, key, list}, null, changeQuickRedirect, true, 12925, new Class[]{String.class, String.class, List.class}, Void.TYPE).isSupported) {
            return;
        }

        sp = App._context.getSharedPreferences(SPNAME, 0);
        editor = sp.edit();
        try {
            // commit() writes synchronously on whatever thread calls putList. If serialization
            // throws, the exception is printed and nothing is committed, so any earlier value
            // under key stays.
            String value = SceneList2String(list);
            editor.putString(key, value);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置轻量级数据存储
     */
    public static void setModeParam(String SPNAME, String key, Object value) {
        if (PatchProxy.proxy(new Object[]{SPNAME, key, value}, null, changeQuickRedirect, true, 12918, new Class[]{String.class, String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }


        // Same steps as setParam, but on the file opened with MODE_MULTI_PROCESS.
        SharedPreferences prefs = App._context.getSharedPreferences(SPNAME, Context.MODE_MULTI_PROCESS);
        sp = prefs;
        SharedPreferences.Editor editor = prefs.edit();
        SharedPreferencesUtils.editor = editor;

        if (null == value) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            editor.apply();
        } else {
            editor.commit();
        }

    }

    /**
     * 设置轻量级数据存储
     */
    public static void setParam(String SPNAME, String key, Object value) {
        if (PatchProxy.proxy(new Object[]{SPNAME, key, value}, null, changeQuickRedirect, true, 12920, new Class[]{String.class, String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }


        SharedPreferences prefs = App._context.getSharedPreferences(SPNAME, 0);
        sp = prefs;
        SharedPreferences.Editor editor = prefs.edit();
        // Replacing the shared editor means a batch left open by setParamBatchApply no longer
        // matches: the next batch call sees editor != batchEditor and starts a fresh editor, and
        // edits still unapplied on the old one are not written by later calls.
        SharedPreferencesUtils.editor = editor;

        // Values of any type other than the five below add nothing, yet the empty edit is still
        // saved below.
        if (null == value) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }

        // On the main thread apply() keeps disk I/O off the UI; on any other thread, including one
        // without a Looper where myLooper() is null, commit() writes synchronously, so the value
        // is on disk when setParam returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            editor.apply();
        } else {
            editor.commit();
        }

    }


    /**
     * 设置轻量级数据存储,批量设置
     */
    public static void setParamBatchApply(String SPNAME, String key, Object value, boolean apply) {
        if (PatchProxy.proxy(new Object[]{SPNAME, key, value, new Byte(apply ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 12921, new Class[]{String.class, String.class, Object.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The value goes to the file named by SPNAME; the kept editor is reused only while it
        // still belongs to that file.
        sp = App._context.getSharedPreferences(SPNAME, 0);
        // A new editor starts when none exists, when another method replaced editor, or when the
        // file differs. Example: (A, k1, 1, false) then (A, k2, "x", true) save both keys with one
        // apply(); a call on file B between them starts new editors, and k1 is never saved.
        if (editor == null || editor != batchEditor || batchSp != sp) {
            editor = sp.edit();
            batchEditor = editor;
            batchSp = sp;
        }

        if (null == value) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }

        // With apply false the edit only waits in editor; after apply() the same editor stays kept
        // and later calls on this file keep adding to it.
        if (apply) {
            editor.apply();
        }

    }

    /**
     * 设置轻量级数据存储
     */
    public static void setPreferenceWithMap(String SPNAME, Map<String, Object> values) {
        if (PatchProxy.proxy(new Object[]{SPNAME, values}, null, changeQuickRedirect, true, 12922, new Class[]{String.class, Map.class}, Void.TYPE).isSupported) {
            return;
        }

        // The map goes to the file named by SPNAME; edits queued by setParamBatchApply on that
        // file are saved along with it.
        sp = App._context.getSharedPreferences(SPNAME, 0);

        // A null or empty map writes nothing, so edits still pending from setParamBatchApply on
        // this file also stay unsaved.
        if (sp != null && values != null && !values.isEmpty()) {
            // Reusing the batch editor sends its pending edits out with the map's apply(); a new
            // editor made here is not recorded in batchEditor, so the next setParamBatchApply
            // starts a fresh one.
            if (editor == null || editor != batchEditor || batchSp != sp) {
                editor = sp.edit();
            }

            Set<String> keys = values.keySet();
            for (String key : keys) {
                Object value = values.get(key);
                setSpItem(editor, key, value);
            }
            // apply() is used on any thread here, unlike setParam.
            editor.apply();
        }

    }

    /**
     * Same type dispatch as setParam on the given editor, without saving; values of other types
     * leave the editor unchanged.
     */
    private static void setSpItem(SharedPreferences.Editor editor, String key, Object value) {
        if (PatchProxy.proxy(new Object[]{editor, key, value}, null, changeQuickRedirect, true, 12923, new Class[]{SharedPreferences.Editor.class, String.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }

        if (null == value) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        }

    }

}
