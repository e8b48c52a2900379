package com.callenix.zuhaowan;

import com.callenix.library.utils.L;
import com.meituan.robust.Patch;
import com.meituan.robust.RobustCallBack;

import java.util.List;

/**
 * What MainPresenter hands PatchExecutor: each step of a hot-patch check goes to the log.
 */
public class RobustCallBackSample implements RobustCallBack {

    @Override
    public void onPatchListFetched(boolean result, List<Patch> patches) {
        L.e("robust", "patch list fetched: " + result + ", " + (patches == null ? 0 : patches.size()));
    }

    @Override
    public void onPatchFetched(boolean result, Patch patch) {
        L.e("robust", "patch fetched: " + result + ", " + (patch == null ? null : patch.getName()));
    }

    @Override
    public void onPatchApplied(boolean result, Patch patch) {
        L.e("robust", "patch applied: " + result + ", " + (patch == null ? null : patch.getName()));
    }

    @Override
    public void logNotify(String log, String where) {
        L.e("robust", where + ": " + log);
    }

    @Override
    public void exceptionNotify(Throwable throwable, String where) {
        L.e("robust", where + ": " + throwable);
    }
}
