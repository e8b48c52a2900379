/*
 * Shows a pull-to-refresh, paged list of rent-out accounts for one haoStatus value, fetched from a
 * caller-supplied url through RentoutAccountListPresenter. initData builds one shared request map
 * and fires the first refresh. The XListView refresh and load-more listeners reuse that map and
 * only rewrite its page entry, so initData must have run before either callback fires. The
 * presenter answers through the MyRenoutAccountListView callbacks, which replace or append rows in
 * goodslist and redraw the adapter. The page counter advances only when a response carries items.
 */
package com.callenix.zuhaowan.ui.mine.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MyRentOutAccountAdapter;
import com.callenix.zuhaowan.base.BaseFragment;
import com.callenix.zuhaowan.bean.RentGoodsDetailbean;
import com.callenix.zuhaowan.ui.mine.activity.MyRentOutAccountDetailActivity;
import com.callenix.zuhaowan.ui.mine.presenter.RentoutAccountListPresenter;
import com.callenix.zuhaowan.ui.mine.view.MyRenoutAccountListView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.xlistview.XListView;
import com.torlara.progressdialog.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyRentOutAccountFragment extends BaseFragment implements MyRenoutAccountListView {

    private XListView xlv_rentout_account;
    private MyRentOutAccountAdapter adapter;
    /**
     * The callbacks only clear this list and add to it, never reassign it, so it stays the same
     * instance that initData handed to the adapter.
     */
    private List<RentGoodsDetailbean> goodslist =new ArrayList<>();
    private String haoStatus;
    private String url;
    private RentoutAccountListPresenter accountListPresenter;
    /**
     * Next page to request: starts at 1 and each non-empty refresh or load-more result adds one,
     * so after a first page of accounts onLoadMore asks for page 2.
     */
    private int page=1;
    private TextView tv_goto_list;
    private LinearLayout ll_no_data;
    private String keyWords;

    /**
     * Stores url, status and keyword straight on the new instance for initData to read; a null or
     * empty keyWords leaves that parameter out of the request.
     */
    public static MyRentOutAccountFragment newInstance(String url, String haoStatus, String keyWords) {
        MyRentOutAccountFragment mFragment = new MyRentOutAccountFragment();
        mFragment.url=url;
        mFragment.haoStatus=haoStatus;
        mFragment.keyWords=keyWords;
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
        // The account list reuses the order-list layout and its list id.
        xlv_rentout_account = (XListView) view.findViewById(R.id.xlv_rentout_order);
        xlv_rentout_account.setPullRefreshEnable(true);
        xlv_rentout_account.setPullLoadEnable(true);
    }

    @Override
    public void initData() {
        adapter = new MyRentOutAccountAdapter(mcontext,goodslist);
        xlv_rentout_account.setAdapter(adapter);

        accountListPresenter=new RentoutAccountListPresenter(this);
        String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // Kept in a field so both listeners resend the same token, status, page size and keyword,
        // with only page changed.
        parammap=new HashMap<>();
        parammap.put("token",token);
        parammap.put("haoStatus",haoStatus);
        parammap.put("page",""+page);
        // Each request asks for 15 rows.
        parammap.put("pageSize","15");
        if (!TextUtils.isEmpty(keyWords)) {
            parammap.put("keyWords",""+keyWords);
        }
        accountListPresenter.doRefreshRentoutAccountList(url,parammap);
    }
    Map<String,String> parammap;

    @Override
    public void initListeners() {
        xlv_rentout_account.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is not backed by goodslist, so data rows are offset by one: tapping
                // position 1 opens goodslist.get(0).
                if (position!=0){
                    Intent intent = new Intent();
                    intent.setClass(mcontext, MyRentOutAccountDetailActivity.class);
                    // The detail screen gets the account id plus the haoStatus this fragment was
                    // created with.
                    intent.putExtra("actId",goodslist.get(position-1).id);
                    intent.putExtra("haoStatus",haoStatus);
                    startActivity(intent);
                }
            }
        });
        xlv_rentout_account.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, and the map entry must be rewritten because the
                // presenter reads page from the shared map.
                page=1;
                parammap.put("page",""+page);
                accountListPresenter.doRefreshRentoutAccountList(url,parammap);
            }

            @Override
            public void onLoadMore() {
                // Sends the current counter unchanged, since the last non-empty result already
                // moved it to the next page.
                parammap.put("page",""+page);
                accountListPresenter.doLoadMoreRentoutAccountList(url,parammap);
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
        xlv_rentout_account.stopRefresh();
    }

    @Override
    public void hideLoadMoreProgress() {
        xlv_rentout_account.stopLoadMore();
    }

    @Override
    public void hideProgress() {
        xlv_rentout_account.stopRefresh();
        xlv_rentout_account.stopLoadMore();
        // The null check covers a failure or finish arriving before any spinner was created.
        if(hud != null && hud.isShowing()) hud.dismiss();
    }

    @Override
    public void doRefreshRenoutAccountResult(List<RentGoodsDetailbean> list) {
        if (list.size()>0) {
            ll_no_data.setVisibility(View.GONE);
            page++;
            goodslist.clear();
            goodslist.addAll(list);
            adapter.notifyDataSetChanged();
        }else {
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doLoadMoreRenoutAccountResult(List<RentGoodsDetailbean> list) {
        if (list.size()>0) {
            page++;
            goodslist.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        hideProgress();
    }
}
