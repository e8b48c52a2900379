/*
 * Provides just the fragment_myrent_d layout; the overrides for views, data and listeners are
 * empty, so it shows static content only.
 */
package com.callenix.zuhaowan.ui.mine.fragment;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseFragment;

/**
 * 我租的号
 */
public class MyRentFragmentD extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myrent_d;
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
