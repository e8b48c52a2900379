/*
 * Gives a fragment one presenter of type P, built by the subclass's createPresenter when the view
 * is first created and reached through getPresenter; destroyData tells the presenter to release
 * its data and drops it.
 */
package com.callenix.library.base;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.utils.L;

public abstract class BaseMvpFragment<P extends IBasePresenter> extends BaseFragment {

    private P mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Created before super so that initViews can reach it through getPresenter. A root view
        // kept by super keeps its presenter.
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void destroyData() {
        if (mPresenter != null) {
            L.e("P 销毁前清除数据");
            mPresenter.onDestroy();
            // Cleared so a second destroyData does nothing and the next onCreateView builds a new
            // presenter.
            mPresenter = null;
        }
        super.destroyData();
    }

    /**
     * 子类复写
     */
    protected abstract P createPresenter();

    /**
     * Returns null before the first onCreateView and after destroyData.
     */
    protected P getPresenter() {
        return mPresenter;
    }
}
