package com.callenix.zuhaowan.widget.magicrecycleview;

/**
 * One row of a BaseRecyclerAdapter, carrying its data object.
 */
public class BaseItem<T> {

    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
