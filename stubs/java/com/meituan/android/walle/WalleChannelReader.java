// Stand-in for Walle (com.meituan.android.walle), not served by any registry: only the members the app calls.
package com.meituan.android.walle;

import android.content.Context;

/**
 * Walle stores the channel in the APK signing block at packaging time. This host's build writes
 * no channel block, so there is no channel to read: the answer is always null and callers use
 * their default channel.
 */
public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
