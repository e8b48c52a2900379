/*
 * Shows the user's rent-out orders in a paged list with pull-to-refresh and load-more, loading
 * them through RentoutOrderListPresenter, which calls back into this activity through
 * MyRentOutOrderListView. initData builds one request map (token, page, a page size of 15,
 * keyWords) that every later refresh and load-more reuses, changing only "page". Each non-empty
 * result advances page, so the next load-more asks for the page after the last one received, and a
 * refresh starts again at page 1. Tapping a row opens MyRentOutOrderDetail with that order.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MyRentOutOrderAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.RentOutOrderBean;
import com.callenix.zuhaowan.ui.mine.presenter.RentoutOrderListPresenter;
import com.callenix.zuhaowan.ui.mine.view.MyRentOutOrderListView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.widget.xlistview.XListView;
import com.torlara.progressdialog.KProgressHUD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountRentOutOrder extends BaseActivity implements View.OnClickListener, MyRentOutOrderListView{

    private LinearLayout ll_back,ll_no_data;
    private TextView tv_title,tv_goto_list;
    private XListView xlv_rentout_order;
    private MyRentOutOrderAdapter adapter;
    private RentoutOrderListPresenter listPresenter;
    private KProgressHUD hud;
    /**
     * Next page number to request. It starts at 1 and goes up by one after each non-empty result.
     */
    private int page = 1;
    /**
     * Backing list for the adapter. It is changed in place, so the adapter sees every change after
     * notifyDataSetChanged.
     */
    private List<RentOutOrderBean> orderlist = new ArrayList<RentOutOrderBean>();
    private String url = Api.POST_ORDER_LEASE_LIST;
    /**
     * Request parameters built once in initData and shared by every later request. Only "page" is
     * rewritten between calls.
     */
    private Map<String, String> parammap;
    @Override
    public void setContentView() {
        setContentView(R.layout.activity_myrentout_order_list);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        tv_goto_list = (TextView) findViewById(R.id.tv_goto_list);
        xlv_rentout_order = (XListView) findViewById(R.id.xlv_rentout_order);
        xlv_rentout_order.setPullRefreshEnable(true);
        xlv_rentout_order.setPullLoadEnable(true);
    }

    @Override
    public void initData() {
        tv_title.setText("出租订单");
        String token = (String) SharedPreferencesUtils.getParam("spnameuser","spnameusertoken","");
        adapter = new MyRentOutOrderAdapter(this,orderlist);
        xlv_rentout_order.setAdapter(adapter);
        // getExtras() returns null when the starting intent carries no extras, so this screen must
        // be opened with extras.
        String keyWords = getIntent().getExtras().getString("keyWords");
        listPresenter = new RentoutOrderListPresenter(this);
        parammap =new HashMap<String, String>();
        parammap.put("token",token);
        parammap.put("page",""+page);
        parammap.put("pageSize","15");
        parammap.put("keyWords", "" + keyWords);
        listPresenter.doRefreshRentoutOrderList(url,parammap);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(this);
        xlv_rentout_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is skipped and later rows are offset by one. For example, row 1 maps to
                // orderlist index 0.
                if (position != 0) {
                    Intent intent = new Intent();
                    intent.setClass(AccountRentOutOrder.this,MyRentOutOrderDetail.class);
                    intent.putExtra("orderBean",(Serializable) orderlist.get(position-1));
                    startActivity(intent);
                }
            }
        });
        xlv_rentout_order.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh always asks for the first page again. The old rows are cleared only
                // when the result arrives.
                page = 1;
                parammap.put("page",""+page);
                listPresenter.doRefreshRentoutOrderList(url,parammap);
            }

            @Override
            public void onLoadMore() {
                // page already points past the last loaded page. After a first non-empty refresh
                // it is 2, so this asks for page 2.
                parammap.put("page",""+page);
                listPresenter.doLoadMoreRentoutOrderList(url,parammap);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void showRefreshProgress() {
        // Shows a spinner dialog that only hideProgress dismisses. hideRefreshProgress and
        // hideLoadMoreProgress stop only the list's own indicators.
        this.hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        this.hud.show();
    }

    @Override
    public void hideRefreshProgress() {
        xlv_rentout_order.stopRefresh();
    }

    @Override
    public void hideLoadMoreProgress() {
        xlv_rentout_order.stopLoadMore();
    }

    @Override
    public void hideProgress() {
        xlv_rentout_order.stopRefresh();
        xlv_rentout_order.stopLoadMore();
        if (hud != null && hud.isShowing()){
            hud.dismiss();
        }
    }

    @Override
    public void doRefreshRentoutListResult(List<RentOutOrderBean> list) {
        // A refresh replaces the old rows. An empty refresh shows the empty-state view.
        orderlist.clear();
        // Only a non-empty page advances page, so an empty refresh leaves page at 2 or, if it was
        // reset, at 1.
        if (list.size() > 0) {
            page++;
            orderlist.addAll(list);
        }
        adapter.notifyDataSetChanged();
        ll_no_data.setVisibility(orderlist.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void doLoadMoreRentoutListResult(List<RentOutOrderBean> list) {
        // An empty page leaves both the list and page unchanged, so the next load-more asks for
        // the same page again.
        if (list.size() > 0) {
            page++;
            orderlist.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        // Stops the indicators and shows msg to the user.
        hideProgress();
        ToastUtils.shortToast(this, msg);
    }
}
