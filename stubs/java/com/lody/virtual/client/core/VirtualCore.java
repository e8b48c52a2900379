// Stand-in for the VirtualApp engine (com.lody.virtual.client.core.VirtualCore), not served by any
// registry: a whole host engine that runs other apps inside this one is not rebuilt. Only the
// members the app calls: startup and initialize succeed (this process is the host's main process),
// the engine holds no installed app, and it has no 64-bit companion engine.
package com.lody.virtual.client.core;

import android.content.Context;

import com.lody.virtual.client.hook.b.e;
import com.lody.virtual.remote.InstalledAppInfo;

public final class VirtualCore {

    /** Per-process setup callbacks; only the main process exists here. */
    public static abstract class VirtualInitializer {
        public void onMainProcess() {
        }

        public void onVirtualProcess() {
        }

        public void onServerProcess() {
        }
    }

    /** Type of the install/uninstall request listener App hands to setAppRequestListener. */
    public interface AppRequestListener {
    }

    private static final VirtualCore INSTANCE = new VirtualCore();

    private Context context;
    private SettingConfig config;
    private boolean startup;
    private AppCallback appCallback;
    private e taskDescriptionDelegate;
    private AppRequestListener appRequestListener;

    private VirtualCore() {
    }

    public static VirtualCore get() {
        return INSTANCE;
    }

    /** Obfuscated name of {@link #get()}. */
    public static VirtualCore b() {
        return INSTANCE;
    }

    public synchronized void startup(Context context, SettingConfig config) {
        if (!startup) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.config = config;
            startup = true;
        }
    }

    public boolean isStartup() {
        return startup;
    }

    public void initialize(VirtualInitializer initializer) {
        if (initializer != null) {
            initializer.onMainProcess();
        }
    }

    public Context getContext() {
        return context;
    }

    /** No app is installed in the engine. */
    public InstalledAppInfo getInstalledAppInfo(String packageName, int flags) {
        return null;
    }

    /** Obfuscated package check used by EmulatorDetector: no app is installed in the engine. */
    public boolean g(String packageName) {
        return getInstalledAppInfo(packageName, 0) != null;
    }

    /** With no app installed, none needs a 64-bit process. */
    public boolean isRun64BitProcess(String packageName) {
        return false;
    }

    public boolean is64BitEngineInstalled() {
        return false;
    }

    public void setAppCallback(AppCallback callback) {
        this.appCallback = callback;
    }

    public void setTaskDescriptionDelegate(e delegate) {
        this.taskDescriptionDelegate = delegate;
    }

    public void setAppRequestListener(AppRequestListener listener) {
        this.appRequestListener = listener;
    }
}
