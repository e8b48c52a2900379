// Stand-in for SocialSDK (tsy, com.tsy.sdk.social.sina.WBShareCallbackActivity), not served by any
// registry: the activity Weibo returns to after a share. No Weibo share can start here, so it has
// no result to handle and closes at once.
package com.tsy.sdk.social.sina;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
