// Stand-in for Meituan Robust (com.meituan.robust), not served by any registry: only the members the app calls.
package com.meituan.robust;

import java.util.List;

/**
 * Reports of a {@link PatchExecutor} run. Called on the executor's background thread.
 */
public interface RobustCallBack {

    /** The patch list was fetched ({@code result} false when fetching failed or gave nothing). */
    void onPatchListFetched(boolean result, List<Patch> patches);

    /** A patch was checked for presence and verified. */
    void onPatchFetched(boolean result, Patch patch);

    /** A patch was (or, on this host, could not be) applied. */
    void onPatchApplied(boolean result, Patch patch);

    void logNotify(String log, String where);

    void exceptionNotify(Throwable throwable, String where);
}
