package com.callenix.vm.delegate;

import android.annotation.TargetApi;
import android.app.ActivityManager;

import com.lody.virtual.client.hook.b.e;
import com.lody.virtual.os.d;

/**
 * Suffix rule: the label gets " (N)", where N is one more than d.a().c(); if that value is 0,
 * "Game" becomes "Game (1)".
 */
@TargetApi(21)
public class MyTaskDescDelegate implements e {
    @Override
    public ActivityManager.TaskDescription getTaskDescription(ActivityManager.TaskDescription raw) {
        ActivityManager.TaskDescription newTaskDescription = raw;
        // A null description is passed through unchanged.
        if (raw == null) return newTaskDescription;
        int userId = d.a().c() + 1;
        String rawLabel = raw.getLabel();
        String buildLabel = " (" + userId + ")";
        // A null label counts as empty here, and the endsWith check keeps the suffix from being
        // added twice.
        if (!(rawLabel != null ? rawLabel : "").endsWith(buildLabel)) {
            newTaskDescription = new ActivityManager.TaskDescription((rawLabel != null ? rawLabel : "") + buildLabel, raw.getIcon(), raw.getPrimaryColor());
        }
        return newTaskDescription;
    }
}
