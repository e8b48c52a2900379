/*
 * Supplies a fragment that only inflates fragment_mylease_a; its view, data and listener hooks
 * have empty bodies, so it requests nothing.
 */
package com.callenix.zuhaowan.ui.mine.fragment;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseFragment;

/**
 * 我出租的号
 */
public class MyLeaseFragmentA extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mylease_a;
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
