// Stand-in for the VirtualApp engine (com.lody.virtual.client.hook.b.e, an obfuscated name), not
// served by any registry: the task-description delegate the app's MyTaskDescDelegate implements.
package com.lody.virtual.client.hook.b;

import android.app.ActivityManager;

public interface e {
    ActivityManager.TaskDescription getTaskDescription(ActivityManager.TaskDescription raw);
}
