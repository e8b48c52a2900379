/*
 * Fragment whose only behaviour is supplying the fragment_mylease_b layout; the setup hooks for
 * views, data and listeners do nothing.
 */
package com.callenix.zuhaowan.ui.mine.fragment;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseFragment;

/**
 * 我出租的号
 */
public class MyLeaseFragmentB extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mylease_b;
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
