/*
 * Shows a vertical list of help entries that the presenter fetches with the user's stored token.
 * Tapping an entry opens WebViewUrlActivity with that entry's H5 url. The items list is shared by
 * the adapter and the click handler, and showHelpList refills it in place.
 */
package com.callenix.zuhaowan.ui.order.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.zuhaowan.ApiUrls;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.OrderHelpAdapter;
import com.callenix.zuhaowan.bean.OrderHelpBean;
import com.callenix.zuhaowan.ui.order.contract.OrderHelpContract;
import com.callenix.zuhaowan.ui.order.presenter.OrderHelpPresenter;
import com.callenix.zuhaowan.utils.SpUtil;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderHelpActivity extends BaseMvpActivity implements OrderHelpContract.View2 {
    private RecyclerView helpRecycler;
    private OrderHelpAdapter adapter;
    /**
     * Backing list owned here and handed to the adapter; it is mutated in place rather than
     * replaced.
     */
    private List<OrderHelpBean> items;
    private String token;

    @Override
    protected IBasePresenter createPresenter() {
        return createHelpPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_orderhelp;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Read from the private user preferences; loadData sends it as the token parameter.
        token = (String) SpUtil.getPrivateString("spnameuser", "spnameusertoken", "");
        setTitle("上号常见问题");
        items = new ArrayList<>();
        helpRecycler = (RecyclerView) findViewById(R.id.help_rcv);
        helpRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Vertical, not reversed; this manager is the one the RecyclerView ends up with.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        helpRecycler.setLayoutManager(layoutManager);
        // The adapter keeps this same items reference, so changes followed by notifyDataSetChanged
        // show up on screen.
        adapter = new OrderHelpAdapter(R.layout.item_orderhelp, items, mContext);
        helpRecycler.setAdapter(adapter);
        // Must run after the adapter exists, since the listener is registered on it.
        bindItemClick();
    }

    @Override
    public void loadData() {
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("token", token);
        ((OrderHelpPresenter) getPresenter()).loadHelpData(parms, ApiUrls.newListUrl);
    }

    private void bindItemClick() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, WebViewUrlActivity.class);
                intent.putExtra("title", "上号常见问题");
                // The position indexes items, which is the adapter's own list, so it matches the
                // tapped row.
                intent.putExtra("url", items.get(position).getH5url());
                startActivity(intent);
            }
        });
    }

    /**
     * getPresenter() is cast to OrderHelpPresenter in loadData, so an override must return one.
     */
    protected OrderHelpPresenter createHelpPresenter() {
        return new OrderHelpPresenter(this);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showHelpList(List<OrderHelpBean> m) {
        // A null or empty result keeps the previous entries on screen; the adapter is notified in
        // every case.
        if (m != null && m.size() > 0) {
            items.clear();
            items.addAll(m);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg) {
        showToastMsg(msg);
    }
}
