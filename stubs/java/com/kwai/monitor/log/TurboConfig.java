// Stand-in for the Kuaishou ad-monitor SDK (com.kwai.monitor.log.TurboConfig), not served by any
// registry: the settings the app builds and the in-tree com.kwai.monitor.app.AppInfo reads.
package com.kwai.monitor.log;

import android.content.Context;

public class TurboConfig {
    public Context mContext;
    public String mAppId;
    public String mAppName;
    public String mChannel;
    public boolean mEnableDebug;

    private TurboConfig() {
    }

    public static class TurboConfigBuilder {
        private final TurboConfig config = new TurboConfig();

        private TurboConfigBuilder(Context context) {
            config.mContext = context;
        }

        public static TurboConfigBuilder create(Context context) {
            return new TurboConfigBuilder(context);
        }

        public TurboConfigBuilder setAppId(String appId) {
            config.mAppId = appId;
            return this;
        }

        public TurboConfigBuilder setAppName(String appName) {
            config.mAppName = appName;
            return this;
        }

        public TurboConfigBuilder setAppChannel(String channel) {
            config.mChannel = channel;
            return this;
        }

        public TurboConfigBuilder setEnableDebug(boolean enableDebug) {
            config.mEnableDebug = enableDebug;
            return this;
        }

        public TurboConfig build() {
            return config;
        }
    }
}
