// Stand-in for NiceDialog (com.shehuan.nicedialog), not served by any registry (JitPack only):
// only the members the app calls.
package com.shehuan.nicedialog;

import android.view.View;

/**
 * The same holder as the old package's (com.othershe.nicedialog), under this package's name.
 */
public class ViewHolder extends com.othershe.nicedialog.ViewHolder {

    private ViewHolder(View view) {
        super(view);
    }

    public static ViewHolder create(View view) {
        return new ViewHolder(view);
    }
}
