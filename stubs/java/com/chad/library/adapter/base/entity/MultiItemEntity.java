// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), not served by any
// registry (2.x was JitPack-only): only the members the app calls.
package com.chad.library.adapter.base.entity;

/**
 * An item of a BaseMultiItemQuickAdapter; the type picks the layout registered with addItemType.
 */
public interface MultiItemEntity {
    int getItemType();
}
