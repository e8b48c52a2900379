/*
 * Supplies fragment_mybuy_d as its layout and leaves all three init hooks empty, so the page shows
 * only that layout with nothing bound or loaded.
 */
package com.callenix.zuhaowan.ui.buy.fragment;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseFragment;

public class MyBuyFragmentD extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mybuy_d;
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
