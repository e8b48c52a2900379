package com.callenix.vm.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opened by the virtual engine in place of the launcher when an app running in it goes home: it
 * brings this app's own task to the front instead, then closes.
 */
public class BackHomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent home = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (home != null) {
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(home);
        }
        finish();
    }
}
