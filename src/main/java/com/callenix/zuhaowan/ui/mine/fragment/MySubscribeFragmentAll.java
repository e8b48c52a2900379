/*
 * Inflates fragment_mysubscribe_all, finds its list view and attaches a MySubscribeOrderAdapter
 * built from the list field and the host activity. No listeners are registered and nothing fetches
 * data here.
 */
package com.callenix.zuhaowan.ui.mine.fragment;

import android.widget.ListView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MySubscribeOrderAdapter;
import com.callenix.zuhaowan.base.BaseFragment;

import java.util.List;

public class MySubscribeFragmentAll extends BaseFragment {
    private ListView listview;
    private List<String> list;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mysubscribe_all;
    }

    @Override
    public void initViews() {
        listview = (ListView) view.findViewById(R.id.listview);
    }

    @Override
    public void initData() {
        // Runs after initViews has found listview, which this call depends on.
        MySubscribeOrderAdapter adapter = new MySubscribeOrderAdapter(list, getActivity());
        listview.setAdapter(adapter);
    }

    @Override
    public void initListeners() {

    }
}
