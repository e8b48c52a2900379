/*
 * Provides only the fragment_mylease_d layout to the base fragment; initViews, initData and
 * initListeners contain no statements at all.
 */
package com.callenix.zuhaowan.ui.mine.fragment;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseFragment;

/**
 * 我出租的号
 */
public class MyLeaseFragmentD extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mylease_d;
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
