/*
 * Supplies the footer for the adapter library's load-more feature: its layout and the ids of the
 * loading, failed and ended views that the adapter switches between as the paging state changes.
 */
package com.callenix.zuhaowan.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.callenix.zuhaowan.R;
import com.meituan.robust.ChangeQuickRedirect;

public class RecyclerViewLoadMoreView extends LoadMoreView {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutId() {
        return R.layout.layout_recycler_loadmore_footer;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.loading;
    }

    @Override
    public int getLoadFailViewId() {
        return R.id.fail;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.end;
    }
}
