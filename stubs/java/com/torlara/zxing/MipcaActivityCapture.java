// Stand-in for the torlara QR capture screen (com.torlara.zxing), not served by any registry: only
// what the app uses (the Activity class, started for a result). There is no camera scanner here:
// it finishes at once with RESULT_CANCELED, so callers see a cancelled scan.
package com.torlara.zxing;

import android.app.Activity;
import android.os.Bundle;

public class MipcaActivityCapture extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
