/*
 * Groups Media entries under one directory: name is the label shown, path is the directory the
 * folder was built from, and medias holds the entries in order.
 */
package com.callenix.library.chooser.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件夹
 */

public class Folder {
    public static ChangeQuickRedirect changeQuickRedirect;
    //文件夹名字
    public String name;
    //文件夹路径
    public String path;
    //该文件夹下的媒体
    public List<Media> medias;

    /**
     * path stays null until the caller sets it, so a folder built only from a name never matches
     * in equals.
     */
    public Folder(String name) {
        this.name = name;
        medias = new ArrayList<>();
    }

    /**
     * 比较文件夹
     *
     * @param pathPath 文件夹的路径
     * @return 是否相同
     */
    public boolean equals(String pathPath) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{pathPath}, this, changeQuickRedirect, false, 265, new Class[]{String.class}, Boolean.TYPE);
        // This overloads Object.equals rather than overriding it, so collections that use
        // equals(Object) never call it. A null path never matches.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : path != null && path.equals(pathPath);
    }
}
