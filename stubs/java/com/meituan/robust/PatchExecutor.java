// Stand-in for Meituan Robust (com.meituan.robust), not served by any registry: only the members the app calls.
package com.meituan.robust;

import android.content.Context;

import java.util.List;

/**
 * Runs on its own thread ({@link #start()}): fetches the patch list through the app's
 * {@link PatchManipulate}, makes sure each patch exists and verifies it, and reports every step to
 * the {@link RobustCallBack}. Loading patch code is not possible on this host (there is no Robust
 * build step that instruments the app for it), so every patch is reported as not applied and no
 * {@link ChangeQuickRedirect} is ever installed.
 */
public class PatchExecutor extends Thread {
    private final Context context;
    private final PatchManipulate patchManipulate;
    private final RobustCallBack robustCallBack;

    public PatchExecutor(Context context, PatchManipulate patchManipulate, RobustCallBack robustCallBack) {
        super("robust-patch-executor");
        this.context = context == null ? null : context.getApplicationContext();
        this.patchManipulate = patchManipulate;
        this.robustCallBack = robustCallBack;
    }

    @Override
    public void run() {
        List<Patch> patches;
        try {
            patches = patchManipulate.fetchPatchList(context);
        } catch (Throwable t) {
            robustCallBack.exceptionNotify(t, "PatchExecutor.fetchPatchList");
            robustCallBack.onPatchListFetched(false, null);
            return;
        }
        robustCallBack.onPatchListFetched(patches != null && !patches.isEmpty(), patches);
        if (patches == null) {
            return;
        }
        for (Patch patch : patches) {
            boolean fetched = false;
            try {
                fetched = patchManipulate.ensurePatchExist(patch) && patchManipulate.verifyPatch(context, patch);
            } catch (Throwable t) {
                robustCallBack.exceptionNotify(t, "PatchExecutor.verifyPatch");
            }
            robustCallBack.onPatchFetched(fetched, patch);
            if (!fetched) {
                continue;
            }
            robustCallBack.logNotify("patch " + patch.getName() + " not applied: loading patches is not supported on this host",
                    "PatchExecutor.run");
            robustCallBack.onPatchApplied(false, patch);
        }
    }
}
