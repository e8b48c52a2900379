/*
 * Shows a pull-to-refresh, paged list of rent-out orders filtered by order status, rent way and an
 * optional keyword, loaded from a caller-supplied url through a presenter. initData creates the
 * adapter, builds one shared request map and fires the first refresh. The XListView listeners
 * reuse that map and change only its page entry, so initData must have run before they fire.
 * Results come back through the MyRentOutOrderListView callbacks, which replace or extend
 * orderlist and redraw the adapter. Tapping a row opens the order detail screen with the whole
 * order object.
 */
package com.callenix.zuhaowan.ui.mine.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MyRentOutOrderAdapter;
import com.callenix.zuhaowan.base.BaseFragment;
import com.callenix.zuhaowan.bean.RentOutOrderBean;
import com.callenix.zuhaowan.ui.mine.activity.MyRentOutOrderDetail;
import com.callenix.zuhaowan.ui.mine.presenter.RentoutOrderListPresenter;
import com.callenix.zuhaowan.ui.mine.presenter.RentoutOrderListPresenterIml;
import com.callenix.zuhaowan.ui.mine.view.MyRentOutOrderListView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.xlistview.XListView;
import com.torlara.progressdialog.KProgressHUD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRentOutOrderFragment extends BaseFragment implements MyRentOutOrderListView {

    private XListView xlv_rentout_order;
    private MyRentOutOrderAdapter adapter;
    /**
     * Only cleared and added to, never reassigned, so it remains the list instance given to the
     * adapter in initData.
     */
    private List<RentOutOrderBean> orderlist = new ArrayList<>();
    /**
     * Defaults to an empty string; initData puts the orderStatus and rentWay keys into every
     * request whether or not a value was given.
     */
    private String order_status="";
    private String rentWay="";
    private String url;
    /**
     * Assigned in initData with a RentoutOrderListPresenter that takes this fragment as its
     * callback target.
     */
    private RentoutOrderListPresenterIml listPresenter;
    /**
     * Next page to request: starts at 1 and each non-empty result adds one, so after the first
     * filled page a load-more asks for page 2.
     */
    private int page = 1;
    private TextView tv_goto_list;
    private LinearLayout ll_no_data;
    /**
     * An empty keyword counts as absent for TextUtils.isEmpty, so no keyWords parameter is sent.
     */
    private String keyWords="";

    /**
     * Leaves rentWay at its empty default, so the request carries an empty rentWay value.
     */
    public static MyRentOutOrderFragment newInstance(String url, String order_status, String keyWords) {
        MyRentOutOrderFragment mFragment = new MyRentOutOrderFragment();
        mFragment.url = url;
        mFragment.order_status = order_status;
        mFragment.keyWords = keyWords;
        return mFragment;
    }

    /**
     * Same as the three-argument form but also sets the rent-way filter sent with each request.
     */
    public static MyRentOutOrderFragment newInstance(String url, String order_status, String rentWay, String keyWords) {
        MyRentOutOrderFragment mFragment = new MyRentOutOrderFragment();
        mFragment.url = url;
        mFragment.order_status = order_status;
        mFragment.rentWay = rentWay;
        mFragment.keyWords = keyWords;
        return mFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myrentout_order_list;
    }

    @Override
    public void initViews() {
        ll_no_data = (LinearLayout) view.findViewById(R.id.ll_no_data);
        tv_goto_list = (TextView) view.findViewById(R.id.tv_goto_list);
        xlv_rentout_order = (XListView) view.findViewById(R.id.xlv_rentout_order);
        xlv_rentout_order.setPullRefreshEnable(true);
        xlv_rentout_order.setPullLoadEnable(true);
    }

    @Override
    public void initData() {
        adapter = new MyRentOutOrderAdapter(mcontext, orderlist);
        xlv_rentout_order.setAdapter(adapter);

        listPresenter = new RentoutOrderListPresenter(this);
        String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // Built once and kept in a field so refresh and load-more resend the same token, filters,
        // page size and keyword with only page rewritten.
        parammap = new HashMap<>();
        parammap.put("token", token);
        parammap.put("orderStatus", order_status);
        parammap.put("rentWay", rentWay);
        parammap.put("page", "" + page);
        // Each request asks for 15 rows.
        parammap.put("pageSize", "15");
        if (!TextUtils.isEmpty(keyWords)) {
            parammap.put("keyWords", "" + keyWords);
        }
        listPresenter.doRefreshRentoutOrderList(url, parammap);
    }


    Map<String, String> parammap;

    @Override
    public void initListeners() {
        xlv_rentout_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is not backed by orderlist, so rows are offset by one: tapping
                // position 1 opens orderlist.get(0).
                if (position != 0) {
                    Intent intent = new Intent();
                    intent.setClass(mcontext, MyRentOutOrderDetail.class);
                    // The detail screen receives the full order rather than an id, so
                    // RentOutOrderBean must be Serializable for this cast to succeed.
                    intent.putExtra("orderBean", (Serializable) orderlist.get(position - 1));
                    startActivity(intent);
                }
            }
        });
        xlv_rentout_order.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and writes it into the shared map the presenter
                // reads.
                page = 1;
                parammap.put("page", "" + page);
                listPresenter.doRefreshRentoutOrderList(url, parammap);
            }

            @Override
            public void onLoadMore() {
                // Sends the counter as is, because the last non-empty result already advanced it.
                parammap.put("page", "" + page);
                listPresenter.doLoadMoreRentoutOrderList(url, parammap);
            }
        });

    }

    /**
     * Holds only the spinner from the latest showRefreshProgress call; hideProgress dismisses that
     * one.
     */
    private KProgressHUD hud;
    @Override
    public void showRefreshProgress() {
        hud = KProgressHUD.create(mcontext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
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
        // The null check covers a finish or failure arriving before any spinner was created.
        if(hud != null && hud.isShowing()) hud.dismiss();
    }

    @Override
    public void doRefreshRentoutListResult(List<RentOutOrderBean> list) {
        if (list.size() > 0) {
            ll_no_data.setVisibility(View.GONE);
            page++;
            orderlist.clear();
            orderlist.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doLoadMoreRentoutListResult(List<RentOutOrderBean> list) {
        if (list.size() > 0) {
            page++;
            orderlist.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        hideProgress();
    }
}
