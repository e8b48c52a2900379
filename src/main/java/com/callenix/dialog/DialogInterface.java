package com.callenix.dialog;

import android.view.View;

/**
 * Click callbacks of the dialogs in this package.
 */
public interface DialogInterface {

    /**
     * Called with the dialog that owns the clicked view: the left button, the right button, or
     * the "goto" line under the content.
     */
    interface OnLeftAndRightAndGotoClickListener<T> {
        void clickLeftButton(T dialog, View view);

        void clickRightButton(T dialog, View view);

        void clickGotoButton(T dialog, View view);
    }
}
