/*
 * Presents the fragment_mysell_c layout unchanged; none of the three init hooks does anything, so
 * no views are bound or loaded.
 */
package com.callenix.zuhaowan.ui.mine.fragment;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseFragment;

public class MySellFragmentC extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mysell_c;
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
