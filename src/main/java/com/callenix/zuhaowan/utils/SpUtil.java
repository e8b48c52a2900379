/*
 * Stores and reads typed SharedPreferences values by file name through App._context, choosing the
 * editor method or getter from the runtime type of the value or default. Whole lists are saved as
 * Base64 text of Java serialization. putValue and getValue open the file with MODE_MULTI_PROCESS;
 * the Private variants and the list methods use MODE_PRIVATE. Single-value writes apply on the
 * main thread and commit elsewhere, while putList and clearPrefs always commit. Only String,
 * Integer, Boolean, Float and Long are handled.
 */
package com.callenix.zuhaowan.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Base64;

import com.callenix.zuhaowan.App;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;
import java.util.List;

public class SpUtil {

    /**
     * 存入key/value 键值对到Sharedpreference
     *
     * @param filename 文件名
     * @param key      键
     * @param value    值
     */
    public static void putValue(String filename,String key, Object value) {
        SharedPreferences prefs = App._context.getSharedPreferences(filename, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = prefs.edit();
        // A null value removes the key. A value of any other type falls through every branch and
        // leaves the key unchanged.
        if (value == null) {
            editor.remove(key);
        } else {
            if (value instanceof String) {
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
        // apply() keeps the main thread from waiting on disk I/O. Off the main thread, commit()
        // writes synchronously, so the write has finished when the method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    /**
     * 取出Sharedpreference的value值
     *
     * @param filename 文件名
     * @param key      键
     * @param defValue 默认值
     * @return 如果存在,则返回value，否则返回默认值
     */
    public static Object getValue(String filename,String key, Object defValue) {
        SharedPreferences prefs = App._context.getSharedPreferences(filename, Context.MODE_MULTI_PROCESS);
        // The default's type picks the getter, so the stored value must have that type:
        // SharedPreferences throws ClassCastException when, for example, an Integer default meets
        // a stored String. A null or unsupported default returns null.
        if (defValue instanceof String) {
            return prefs.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return prefs.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return prefs.getLong(key, (Long) defValue);
        }
        return null;
    }

    /**
     * 存入key/value 键值对到Sharedpreference
     *
     * @param filename 文件名
     * @param key      键
     * @param value    值
     */
    public static void putPrivateValue(String filename,String key, Object value) {
        SharedPreferences prefs = App._context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Same rules as putValue, but on the MODE_PRIVATE file.
        if (value == null) {
            editor.remove(key);
        } else {
            if (value instanceof String) {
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
        if (Looper.myLooper() == Looper.getMainLooper()) {
            editor.apply();
        } else {
            editor.commit();
        }
    }

    /**
     * 取出Sharedpreference的value值
     *
     * @param filename 文件名
     * @param key      键
     * @param defValue 默认值
     * @return 如果存在,则返回value，否则返回默认值
     */
    public static Object getPrivateValue(String filename,String key, Object defValue) {
        SharedPreferences prefs = App._context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        if (defValue instanceof String) {
            return prefs.getString(key, (String) defValue);
        } else if (defValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Float) {
            return prefs.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Long) {
            return prefs.getLong(key, (Long) defValue);
        }
        return null;
    }

    /**
     * 保存一个list到shareprefresence中
     *
     * @param filename 文件名
     * @param tag       键
     * @param lstRDList 要保存的list
     */
    public static String getPrivateString(String filename, String key, String defValue) {
        // Returns the stored String or defValue. With a null defValue, no branch in
        // getPrivateValue matches, so the result is null even if a value is stored.
        return (String) getPrivateValue(filename, key, defValue);
    }

    /**
     * Serializes the whole list into one Base64 string under tag and commits synchronously on any
     * thread. Every element must be Serializable; otherwise the IOException is printed and nothing
     * is written.
     */
    public static void putList(String filename,String tag, List lstRDList) {
        SharedPreferences prefs = App._context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        try {
            String base64 = listToBase64(lstRDList);
            editor.putString(tag, base64);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 从shareprefresence中提取list
     *
     * @param filename 文件名
     * @param tag      键
     * @return 读取到的list
     */
    public static List getList(String filename,String tag) {
        List list = new ArrayList();
        SharedPreferences prefs = App._context.getSharedPreferences(filename, Context.MODE_PRIVATE);
        // A missing key yields an empty string, which decodes to zero bytes. The ObjectInputStream
        // constructor then throws EOFException, which is caught below, so the empty ArrayList is
        // returned.
        String rrSaved = prefs.getString(tag, "");
        try {
            list = base64ToList(rrSaved);
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return list;
    }


    public static String listToBase64(List list) throws IOException {
        // 创建字节输出流对象
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 创建对象输出流对象
        ObjectOutputStream out = new ObjectOutputStream(baos);
        // 将对象的数据写入到字节数组输出流中
        out.writeObject(list);
        // 使用字节输出流创建一个字符串编码对象
        String listString = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        out.close();
        return listString;
    }

    public static List base64ToList(String valueName) throws IOException, ClassNotFoundException {
        byte[] base64Bytes = Base64.decode(valueName.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
        ObjectInputStream ois = new ObjectInputStream(bais);
        // The cast assumes the stored object is a List; any other type throws ClassCastException.
        List list = (List) ois.readObject();
        ois.close();
        return list;
    }

    /**
     * 清除某个prefs
     *
     * @param fileName 文件名
     */
    public static void clearPrefs(String fileName) {
        SharedPreferences prefs = App._context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        // Removes every key in the file and commits synchronously.
        prefs.edit().clear().commit();
    }
}
