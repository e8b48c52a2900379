/*
 * Inflates fragment_mylease_c and nothing more, since the view, data and listener setup methods
 * are all empty overrides.
 */
package com.callenix.zuhaowan.ui.mine.fragment;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseFragment;

/**
 * 我出租的号
 */
public class MyLeaseFragmentC extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mylease_c;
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
