/*
 * Inflates fragment_myrent_b and does nothing else, because the view, data and listener setup
 * overrides contain no statements.
 */
package com.callenix.zuhaowan.ui.mine.fragment;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseFragment;

/**
 * 我租的号
 */
public class MyRentFragmentB extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myrent_b;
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
