// Stand-in for Meituan Robust (com.meituan.robust), not served by any registry: only the members the app calls.
package com.meituan.robust;

import android.content.Context;

import java.util.List;

/**
 * App-supplied source of patches, driven by {@link PatchExecutor}.
 */
public abstract class PatchManipulate {

    /** Lists the patches to consider. */
    public abstract List<Patch> fetchPatchList(Context context);

    /** Checks a patch (and may copy it to its temp path); true means it may be applied. */
    public abstract boolean verifyPatch(Context context, Patch patch);

    /** Makes sure the patch file is present (e.g. downloads it); true when it is. */
    public abstract boolean ensurePatchExist(Patch patch);
}
