package com.callenix.zuhaowan.wxapi;

import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.BaseFragment;

public class FragmentNullBuy extends BaseFragment {
    private TextView tv_title;
    private String title;

    /**
     * The title is kept in a plain field, not in the arguments Bundle.
     */
    public static FragmentNullBuy newInstance(String title) {
        FragmentNullBuy newFragment = new FragmentNullBuy();
        newFragment.title = title;
        return newFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_null;
    }

    @Override
    public void initViews() {
        tv_title = (TextView) view.findViewById(R.id.tv_title);
    }

    @Override
    public void initData() {
        // tv_title is assigned only in initViews, so this must run after it.
        tv_title.setText(title);

    }

    @Override
    public void initListeners() {

    }
}
