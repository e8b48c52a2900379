/*
 * Supplies only the fragment_myrent_all layout; initViews, initData and initListeners have empty
 * bodies and perform no work at all.
 */
package com.callenix.zuhaowan.ui.mine.fragment;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseFragment;

/**
 * 我租的号-全部
 */
public class MyRentFragmentAll extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myrent_all;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }
}
