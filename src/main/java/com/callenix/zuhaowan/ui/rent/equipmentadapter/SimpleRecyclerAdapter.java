package com.callenix.zuhaowan.ui.rent.equipmentadapter;

import com.callenix.zuhaowan.ui.rent.descsearch.BaseSelectAdapter;

import java.util.List;

/**
 * The equipment pages' list adapter: the item list and the (item, position) click of
 * BaseSelectAdapter, under the names these pages use. Subclasses create SimpleViewHolders.
 */
public abstract class SimpleRecyclerAdapter<T> extends BaseSelectAdapter<T> {

    public void setListData(List<T> data) {
        setItems(data);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        setItemClickListener(listener);
    }
}
