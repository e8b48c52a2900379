// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer), not served by any registry: only the
// members the app calls.
package com.xiao.nicevideoplayer;

import android.content.Context;

public class NiceUtil {

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
