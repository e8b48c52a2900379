/*
 * Click callback for the shared dialog; it receives the dialog and a view.
 */
package com.callenix.zuhaowan.appinit;

import android.app.Dialog;
import android.view.View;

public interface DialogClickListener {
    void onClick(Dialog dialog, View view);
}
