// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base), not served by any
// registry (2.x was JitPack-only): only the members the app calls.
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * Base of the app's expandable list beans: an expanded flag and a list of child items, plus the
 * nesting level each bean reports. The fields are transient so Gson and Java serialization of the
 * beans leave them out.
 */
public abstract class AbstractExpandableItem<T> {
    protected transient boolean mExpandable = false;
    protected transient List<T> mSubItems;

    public boolean isExpanded() {
        return mExpandable;
    }

    public void setExpanded(boolean expanded) {
        mExpandable = expanded;
    }

    public List<T> getSubItems() {
        return mSubItems;
    }

    public void setSubItems(List<T> list) {
        mSubItems = list;
    }

    /**
     * Nesting depth of the item, 0 for a top-level row.
     */
    public abstract int getLevel();
}
