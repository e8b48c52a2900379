/*
 * Shows one tab page of a list. initViews binds fourteen labels and icons and the XListView, and
 * initData attaches a BuyListAdapter built from the context alone. initListeners opens
 * BuyDetailActivity for any tapped row. BuyFragment creates nine instances of this class, one per
 * tab, and none of them is told which tab it is.
 */
package com.callenix.zuhaowan.ui.buy.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.BuyListAdapter;
import com.callenix.zuhaowan.base.BaseFragment;
import com.callenix.zuhaowan.ui.buy.activity.BuyDetailActivity;
import com.callenix.zuhaowan.widget.xlistview.XListView;

public class BuynoFragment1 extends BaseFragment {

    private TextView tv_buyno_zong;
    private TextView tv_buyno_ji;
    private TextView tv_buyno_qianm;
    private TextView tv_buyno_time;
    private TextView tv_buyno_price;
    private TextView tv_buyno_credit;
    private ImageView iv_buyno_find;
    private ImageView iv_buyno_empty;
    private ImageView iv_buyno_real;
    private ImageView iv_buyno_screen;
    private TextView tv_buyno_find;
    private TextView tv_buyno_empty;
    private TextView tv_buyno_real;
    private TextView tv_buyno_screen;
    private XListView lv_buyno;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buyno_1;
    }

    @Override
    public void initViews() {
        // Every lookup goes through the inherited view field. An id missing from fragment_buyno_1
        // leaves its field null, and this fails only when the field is used, as lv_buyno is in
        // initData and initListeners.
        tv_buyno_zong = (TextView) view.findViewById(R.id.tv_buyno_zong);
        tv_buyno_ji = (TextView) view.findViewById(R.id.tv_buyno_ji);
        tv_buyno_qianm = (TextView) view.findViewById(R.id.tv_buyno_qianm);
        tv_buyno_time = (TextView) view.findViewById(R.id.tv_buyno_time);
        tv_buyno_price = (TextView) view.findViewById(R.id.tv_buyno_price);
        tv_buyno_credit = (TextView) view.findViewById(R.id.tv_buyno_credit);

        iv_buyno_find = (ImageView) view.findViewById(R.id.iv_buyno_find);
        iv_buyno_empty = (ImageView) view.findViewById(R.id.iv_buyno_empty);
        iv_buyno_real = (ImageView) view.findViewById(R.id.iv_buyno_real);
        iv_buyno_screen = (ImageView) view.findViewById(R.id.iv_buyno_screen);

        tv_buyno_find = (TextView) view.findViewById(R.id.tv_buyno_find);
        tv_buyno_empty = (TextView) view.findViewById(R.id.tv_buyno_empty);
        tv_buyno_real = (TextView) view.findViewById(R.id.tv_buyno_real);
        tv_buyno_screen = (TextView) view.findViewById(R.id.tv_buyno_screen);

        lv_buyno = (XListView) view.findViewById(R.id.lv_buyno);

    }

    @Override
    public void initData() {
        // mcontext is the inherited context, and the adapter is given no data list by this
        // fragment.
        BuyListAdapter buyListAdapter = new BuyListAdapter(mcontext);
        lv_buyno.setAdapter(buyListAdapter);
    }

    @Override
    public void initListeners() {

        // position and id are ignored, so every row opens the same detail screen with no extras.
        lv_buyno.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mcontext, BuyDetailActivity.class);
                startActivity(intent);
            }
        });

    }

}
