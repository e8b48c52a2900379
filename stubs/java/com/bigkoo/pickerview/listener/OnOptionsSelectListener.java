// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), not served by any
// registry: only the members the app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    /** The chosen position on each wheel (0 for a wheel not shown). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
