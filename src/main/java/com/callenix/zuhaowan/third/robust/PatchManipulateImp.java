/*
 * Implements Robust's PatchManipulate callbacks: it supplies one patch, copies that patch file
 * from external storage into the app's cache directory, and reports the patch as present.
 * fetchPatchList builds the single Patch with its external local path and its patch-info class
 * name. verifyPatch then sets the patch's temp path and calls copy to fill it. copy,
 * fetchPatchList and verifyPatch first offer the call to PatchProxy with changeQuickRedirect, and
 * they return the patched result when one is supported.
 */
package com.callenix.zuhaowan.third.robust;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.Patch;
import com.meituan.robust.PatchManipulate;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.meituan.robust.RobustApkHashUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 拉取补丁列表并验证补丁合法性
 *
 */
public class PatchManipulateImp extends PatchManipulate {
    /**
     * PatchProxy.proxy consults this field in each guarded method; while it holds no redirect, the
     * method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Streams the file at apath to bpath in 1024-byte chunks, overwriting any existing file and
     * creating bpath's missing parent directories first. A missing source throws RuntimeException
     * rather than IOException. Both streams are closed in nested finally blocks, even when a read
     * or write fails.
     */
    public void copy(String apath, String bpath) throws IOException {
        if (PatchProxy.proxy(new Object[]{apath, bpath}, this, changeQuickRedirect, false, 1668, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        File file = new File(apath);
        if (!file.exists()) {
            throw new RuntimeException("source patch does not exist ");
        }
        File out = new File(bpath);
        if (!out.getParentFile().exists()) {
            out.getParentFile().mkdirs();
        }
        InputStream input = new FileInputStream(file);
        try {
            OutputStream output = new FileOutputStream(out);
            try {
                int len = -1;
                byte[] buffer = new byte[1024];
                // read returns -1 at end of stream, which ends the loop.
                while ((len = input.read(buffer)) > 0) {
                    output.write(buffer, 0, len);
                }
            } finally {
                output.close();
            }
        } finally {
            input.close();
        }
    }
    /**
     * Returns a one-element list: a patch named "123" whose local path is robust/patch under
     * external storage and whose patch-info class is PatchesInfoImpl. The APK hash is only logged.
     */
    @Override
    public List<Patch> fetchPatchList(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 1666, new Class[]{Context.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        Log.w("robust", "robustApkHash :" + RobustApkHashUtils.readRobustApkHash(context));
        Patch patch = new Patch();
        patch.setName("123");
        patch.setLocalPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "robust" + File.separator + "patch");
        patch.setPatchesInfoImplClassFullName("com.callenix.zuhaowan.patch.PatchesInfoImpl");
        List<Patch> patches = new ArrayList<>();
        patches.add(patch);
        Log.e("robust", "补丁列表长度" + patches.size());
        return patches;
    }
    /**
     * Sets the temp path to robust/patch under the app cache directory and copies the local patch
     * file there, returning true once the copy succeeds. Any copy failure, a missing source
     * included, is rethrown as RuntimeException naming the temp path. Unless a patch handles the
     * call, the method therefore either returns true or throws.
     */
    @Override
    public boolean verifyPatch(Context context, Patch patch) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, patch}, this, changeQuickRedirect, false, 1667, new Class[]{Context.class, Patch.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        //在这里将补丁拷贝到应用的私有目录
        patch.setTempPath(context.getCacheDir() + File.separator + "robust" + File.separator + "patch");
        try {
            copy(patch.getLocalPath(), patch.getTempPath());
            return true;// 返回true，才会真正执行加载补丁
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("copy source patch to local patch error, no patch execute in path " + patch.getTempPath());
        }
    }
    /**
     * Reports every patch as existing without touching the file system.
     */
    @Override
    public boolean ensurePatchExist(Patch patch) {
        return true;
    }
}
