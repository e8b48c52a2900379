/*
 * Shows the ListView from fragment_mybuy_all, backed by a MyBuyOrderAdapter built from the list
 * field and the host activity. initViews must run before initData, because initData dereferences
 * listview.
 */
package com.callenix.zuhaowan.ui.buy.fragment;

import android.widget.ListView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MyBuyOrderAdapter;
import com.callenix.zuhaowan.base.BaseFragment;

import java.util.List;

public class MyBuyFragmentAll extends BaseFragment {

    private ListView listview;
    private List<String> list;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mybuy_all;
    }

    @Override
    public void initViews() {
        listview = (ListView) view.findViewById(R.id.listview);
    }

    @Override
    public void initData() {

        MyBuyOrderAdapter adapter = new MyBuyOrderAdapter(list, getActivity());
        listview.setAdapter(adapter);
    }

    @Override
    public void initListeners() {

    }
}
