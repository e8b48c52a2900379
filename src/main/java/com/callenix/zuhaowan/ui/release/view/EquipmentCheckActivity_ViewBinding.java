/*
 * Binds the one LinearLayout field ll_equipment of EquipmentCheckActivity from a root view and
 * clears it in unbind(), which throws if it is called twice.
 */
package com.callenix.zuhaowan.ui.release.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenix.zuhaowan.R;

public class EquipmentCheckActivity_ViewBinding implements Unbinder {
    private EquipmentCheckActivity target;

    @UiThread
    public EquipmentCheckActivity_ViewBinding(EquipmentCheckActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EquipmentCheckActivity_ViewBinding(EquipmentCheckActivity target, View source) {
        this.target = target;

        // Throws IllegalStateException if the layout lacks ll_equipment or the view there is not a
        // LinearLayout.
        target.ll_equipment = Utils.findRequiredViewAsType(source, R.id.ll_equipment, "field 'll_equipment'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EquipmentCheckActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity must not use ll_equipment, which now reads as null.
        target.ll_equipment = null;
    }
}
