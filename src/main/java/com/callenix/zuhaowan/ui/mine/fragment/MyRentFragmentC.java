/*
 * Gives the base fragment the fragment_myrent_c layout; every setup hook is an empty override, so
 * nothing is fetched or bound.
 */
package com.callenix.zuhaowan.ui.mine.fragment;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseFragment;

/**
 * 我租的号
 */
public class MyRentFragmentC extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myrent_c;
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
