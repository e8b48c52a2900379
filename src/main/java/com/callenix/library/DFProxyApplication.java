/*
 * Holds the Application, its application context and an IDFApp supplied by the host app, and is
 * the registry the other DF singletons read from. init creates the instance, initialises DFHttp
 * with the Application and only then marks the class as initialised; getInstance throws until an
 * instance exists. Loading and error ids, debug flags, walle and dialogs are delegated to the
 * IDFApp, with 0, false or null when none was given. Device identifiers come from DeviceUtils,
 * with the text "null" as the fallback. Every method except getContext first lets PatchProxy
 * return a substitute through changeQuickRedirect.
 */
package com.callenix.library;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;

import com.callenix.library.base.ibase.ILoading;
import com.callenix.library.utils.DeviceUtils;
import com.callenix.library.utils.L;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DFProxyApplication {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both fields are volatile because getInstance reads them without the lock on its fast path,
     * so writes made by init must become visible at once.
     */
    private static volatile DFProxyApplication instance = null;
    private static volatile boolean initialized = false;
    private Application application;
    private IDFApp dfApp;
    private Context mContext;

    /**
     * application must be non-null, since getApplicationContext is called on it. dfApp may be
     * null, and the getters below then fall back to defaults.
     */
    private DFProxyApplication(Application application, IDFApp dfApp) {
        this.application = application;
        this.dfApp = dfApp;
        mContext = application.getApplicationContext();
    }

    public String getAndroidId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 188, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The fallback is the four-letter string "null", not a null reference, and any exception
        // from DeviceUtils is discarded so that this value is returned.
        String id = "null";
        try {
            id = DeviceUtils.commitAndroidID(mContext);
        } catch (Exception e) {

        }
        return id;
    }

    public String getImei() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 189, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String id = "null";
        try {
            // Same fallback as getAndroidId: an exception from DeviceUtils leaves "null" in place.
            id = DeviceUtils.getIMEI(mContext);
        } catch (Exception e) {

        }
        return id;
    }

    public String getSysId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 187, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String id = "null";
        try {
            // Same pattern again, with DeviceUtils.commitUniqueID as the source.
            id = DeviceUtils.commitUniqueID(mContext);
        } catch (Exception e) {

        }
        return id;
    }

    public static DFProxyApplication getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 177, new Class[0],
                DFProxyApplication.class);
        if (result.isSupported) {
            return (DFProxyApplication) result.result;
        }
        // Before init completes, the lock makes this call wait for an init running in another
        // thread; once the lock is free, instance is either set or this call throws. The same
        // thread inside initDF also gets the instance, because the lock is reentrant and instance
        // is assigned before initDF runs.
        if (!initialized) {
            synchronized (DFProxyApplication.class) {
                if (instance == null) {
                    // Reached when init was never called, for example when DFImage is first used
                    // before the Application runs init.
                    throw new UnsupportedOperationException("DFProxyApplication not init in Application");
                }
                return instance;
            }
        }
        return instance;
    }

    public static DFProxyApplication init(Application application, IDFApp dfApp) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{application, dfApp}, null, changeQuickRedirect, true, 176,
                new Class[]{Application.class, IDFApp.class}, DFProxyApplication.class);
        if (result.isSupported) {
            return (DFProxyApplication) result.result;
        }
        // A second init call returns the existing instance and ignores its arguments, so the first
        // Application and IDFApp stay in place.
        if (instance == null) {
            synchronized (DFProxyApplication.class) {
                if (instance == null) {
                    // instance is assigned before initDF so that code reached from initDF on this
                    // thread can already call getInstance. initialized is set last, after DFHttp
                    // has received the application.
                    instance = new DFProxyApplication(application, dfApp);
                    instance.initDF();
                    initialized = true;
                }
            }
        }
        return instance;
    }

    private void initDF() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 178, new Class[0], void.class).isSupported) {
            return;
        }
        // Only DFHttp is set up here. DFImage is built lazily on its first use and reads its ids
        // from this instance at that point.
        DFHttp.getInstance().init(application);
    }

    public void clearMemory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 186, new Class[0], void.class).isSupported) {
            return;
        }
        L.d("清理内存");
        // Frees cached data in the HTTP layer first, then the image loader's memory cache, using
        // the application context.
        DFHttp.getInstance().clearMemory();
        DFImage.getInstance().clearMemoryCache(mContext);
    }

    /**
     * 返回加载框id
     *
     * @return id
     */
    public int getLoadingId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 179, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Returns 0 when no IDFApp was given; DFImage passes the value straight to its loader as
        // the loading placeholder.
        if (dfApp == null) {
            return 0;
        }
        return dfApp.getLoadingId();
    }

    /**
     * 返回错误占位图id
     *
     * @return id
     */
    public int getErrorId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 180, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Same default of 0, which DFImage uses as its error placeholder.
        if (dfApp == null) {
            return 0;
        }
        return dfApp.getErrorId();
    }


    /**
     * 返回当前开启debug日志选项
     *
     * @return true false
     */
    public boolean isDebug() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 181, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Without an IDFApp, debug output counts as off; isHttpsDebug below behaves the same way.
        if (dfApp == null) {
            return false;
        }
        return dfApp.isDebug();
    }

    /**
     * 返回当前开启http日志选项
     *
     * @return true false
     */
    public boolean isHttpsDebug() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 182, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (dfApp == null) {
            return false;
        }
        return dfApp.isHttpDebug();
    }

    public String walle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 183, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        // Returns null, not an empty string, when no IDFApp was given; otherwise the IDFApp
        // receives the application context.
        if (dfApp == null) {
            return null;
        }
        return dfApp.walle(mContext);
    }

    public ILoading getLoadingDialog(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 184,
                new Class[]{Context.class}, ILoading.class);
        if (result.isSupported) {
            return (ILoading) result.result;
        }
        // Null when no IDFApp was supplied, so callers must check before showing the dialog.
        if (dfApp == null) {
            return null;
        }
        return dfApp.getLoadingDialog(context);
    }

    public Dialog getPromptDialog(Context context, String title, String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, title, content}, this, changeQuickRedirect, false, 185,
                new Class[]{Context.class, String.class, String.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }

        // Same null fallback; title and content are passed unchanged to the IDFApp.
        if (dfApp == null) {
            return null;
        }
        return dfApp.getPromptDialog(context, title, content);
    }

    /**
     * Skips the PatchProxy check and returns the application context captured in the constructor.
     */
    public Context getContext() {
        return mContext;
    }
}
