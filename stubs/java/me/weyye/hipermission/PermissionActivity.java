// Stand-in for HiPermission (me.weyye.hipermission), not served by any registry: only the members
// the app calls. An invisible screen that asks the system for the permissions and
// hands the answer back to HiPermission (declare it in the manifest with a translucent theme).
package me.weyye.hipermission;

import android.app.Activity;
import android.os.Bundle;

public class PermissionActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (permissions == null || permissions.length == 0) {
            finish();
            HiPermission.onResult(new String[0], new int[0]);
            return;
        }
        if (savedInstanceState == null) {
            requestPermissions(permissions, REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        finish();
        overridePendingTransition(0, 0);
        HiPermission.onResult(permissions, grantResults);
    }
}
