/*
 * Shows one status's page of the tenant's lease orders, loaded through LeaseOrderPresenter and
 * drawn by LeaseOrderAdapter. requestApi stores loadType (0 initial, 1 pull refresh, 2 load more)
 * before calling the presenter. The callbacks showProgress, hideProgress, getDataResult and
 * showLoadFailMsg read that shared field to choose whether to show the loading dialog, whether to
 * replace or append to listorder, and which indicator to end. Opening a row or the evaluate button
 * records currentPosition, so onActivityResult can mark that order evaluated. An optional ad
 * header, configured in shared preferences, can be dismissed for the current day.
 */
package com.callenix.zuhaowan.ui.tenantmine.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.DFImage;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.LeaseOrderAdapter;
import com.callenix.zuhaowan.bean.OrderDetailBean;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.order.view.NewOrderDetailActivity;
import com.callenix.zuhaowan.ui.tenantmine.contract.LeaseOrderContract;
import com.callenix.zuhaowan.ui.tenantmine.presenter.LeaseOrderPresenter;
import com.callenix.zuhaowan.ui.tenantmine.view.EvaluateOrderActivity;
import com.callenix.zuhaowan.ui.tenantmine.view.TenantLeaseOrderActivity;
import com.callenix.zuhaowan.utils.DateUtils;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.WebViewUrlActivity;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The presenter returns results through the LeaseOrderContract.View callbacks below, and each
 * callback relies on the loadType set by the latest request.
 */
public class TenantLeaseOrderFragment extends BaseMvpFragment<LeaseOrderPresenter> implements LeaseOrderContract.View {
    // bound by TenantLeaseOrderFragment_ViewBinding
    SwipeRefreshLayout leaseorderfragmentSwiprf;
    /**
     * Both the detail screen and the evaluate screen use this code, so RESULT_OK from either one
     * marks the tapped order as evaluated.
     */
    final public static int REQUEST_CODE_EVALUATE_ORDER = 1000;

    /**
     * Sent as orderStatus; on an empty first page, "1" and "3" get the plain empty layout, and any
     * other value gets the empty view with a go button.
     */
    private String order_status = "";
    /**
     * Added to the request only when non-empty; doRefreshWithKeyWord replaces it.
     */
    private String keyWords;
    /**
     * Passed to the presenter with every request; the one-argument factory leaves it null.
     */
    private String  url;

    /**
     * The adapter reads this same list instance, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<OrderDetailBean> listorder;

    /**
     * Read in initData and read again in onResume, so a token saved while the screen was hidden is
     * used by the next request.
     */
    private String token;

    private LinearLayoutManager layoutManager;

    RecyclerView leaseorderfragmentRcv;
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;


    private LeaseOrderAdapter adapter;
    /**
     * Sent as rentWay; stays empty unless the five-argument factory sets it.
     */
    private String  rentWay = "";


    private int keyType = 1;

    /**
     * Sets only the status, so keyWords and url stay null and rentWay stays empty.
     */
    public static TenantLeaseOrderFragment newInstance(String order_status) {
        TenantLeaseOrderFragment fragment = new TenantLeaseOrderFragment();
        fragment.order_status = order_status;
        return fragment;
    }

    public static TenantLeaseOrderFragment newInstance(String order_status, String keyWords, int keyType,String url) {
        TenantLeaseOrderFragment fragment = new TenantLeaseOrderFragment();
        fragment.order_status = order_status;
        fragment.keyWords = keyWords;
        fragment.keyType = keyType;
        fragment.url = url;
        return fragment;
    }

    /**
     * Same as the four-argument factory, plus a rentWay filter.
     */
    public static TenantLeaseOrderFragment newInstance(String order_status,String rentWay, String keyWords, int keyType,String url) {
        TenantLeaseOrderFragment fragment = new TenantLeaseOrderFragment();
        fragment.order_status = order_status;
        fragment.rentWay = rentWay;
        fragment.keyWords = keyWords;
        fragment.keyType = keyType;
        fragment.url = url;
        return fragment;
    }

    @Override
    public LeaseOrderPresenter createPresenter() {
        return new LeaseOrderPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_tenantleaseorder_ad;
    }

    @Override
    public void initData() {


        listorder = new ArrayList<>();

        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");


    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        leaseorderfragmentRcv = (RecyclerView) findViewById(R.id.leaseorderfragment_rcv);
        qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.pull_refresh_layout);

        layoutManager = new LinearLayoutManager(getActivity());
        leaseorderfragmentRcv.setLayoutManager(layoutManager);

        adapter = new LeaseOrderAdapter(R.layout.item_newleaseorder_list, listorder);

        // A pull-down refresh uses loadType 1, which resets to page 1 and is the only path that
        // can add the ad header.
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                requestApi(1);
            }
        });

        // Load more uses loadType 2; passing the RecyclerView lets the adapter fire this at the
        // end of the list.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestApi(2);
            }
        }, leaseorderfragmentRcv);

        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Drops a tap that comes too soon after the previous one.
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }

            // Saved before the bounds check so onActivityResult knows which order the result
            // belongs to.
            currentPosition = position;

            // A position can be stale after the list reloads; an out-of-range tap only redraws the
            // list.
            if (position >= 0 && position < listorder.size()) {
                Intent intent = new Intent(getActivity(), NewOrderDetailActivity.class);
                intent.putExtra("id", listorder.get(position).id);
                intent.putExtra("use_zhima", listorder.get(position).useZhima);
                startActivityForResult(intent,REQUEST_CODE_EVALUATE_ORDER);
            } else {
                adapter.notifyDataSetChanged();
            }
        });

        // The evaluate button and the delivery-info button route here by view id.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (position >= 0 && position < listorder.size()) {
                switch (view.getId()) {
                    case R.id.leaseorder_item_pjbtn:
                        currentPosition = position;

                        Intent intent = new Intent();
                        intent.setClass(getActivity(), EvaluateOrderActivity.class);
                        intent.putExtra("orderbean", listorder.get(position));
                        startActivityForResult(intent,REQUEST_CODE_EVALUATE_ORDER);

                        break;
                    case R.id.leaseorder_item_shfs:
                        // shfs picks what is copied: 0 the unlock code, 1 the account and password
                        // formatted through str_shfs_2, 2 the remote QQ; any other value copies
                        // nothing and shows no toast.
                        if (listorder.get(position).shfs == 0) {
                            copyClip(listorder.get(position).unlockCode);
                            showToastMsg("解锁码复制成功");
                        } else if (listorder.get(position).shfs == 1) {
                            copyClip(getActivity().getString(R.string.str_shfs_2, listorder.get(position).zh, listorder.get(position).mm));
                            showToastMsg("账号密码复制成功");
                        } else if (listorder.get(position).shfs == 2) {
                            copyClip(listorder.get(position).remoteQq);
                            showToastMsg("QQ复制成功");
                        }
                        break;
                }
            } else {
                adapter.notifyDataSetChanged();
            }

        });
        leaseorderfragmentRcv.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        requestApi(0);
    }

    /**
     * Presenter callbacks carry no request type, so they read this field, which holds the type of
     * the most recent requestApi call.
     */
    private int loadType = 0; //0 为初次加载;1 为下拉刷;2 加载更多
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_EVALUATE_ORDER && resultCode== Activity.RESULT_OK){
            if(currentPosition!=-1){
                // If the list reloaded to fewer items, get throws inside the try and the list is
                // left unchanged.
                try {
                    List<OrderDetailBean> orderDetailBeans = adapter.getData();
                    // An order already marked evaluated needs no redraw.
                    if(orderDetailBeans.get(currentPosition).pj==1){
                        return;
                    }
                    orderDetailBeans.get(currentPosition).pj = 1;
                    // Adapter positions count header views; with the ad header shown, list index 2
                    // is adapter position 3.
                    adapter.notifyItemChanged(currentPosition + adapter.getHeaderLayoutCount());
                }catch (Exception e){

                }
            }
        }
    }



    private void requestApi(int loadType) {
        this.loadType = loadType;
        HashMap<String, Object> map = new HashMap<>();
        // Types 0 and 1 always ask for page 1. Type 2 derives the page from how many orders are
        // already loaded, and sends no page key when the list is empty.
        if (loadType != 2) {
            map.put("page", 1);
        } else {
            if (listorder != null && listorder.size() > 0) {
                map.put("page", PagingUtils.getPageNumber(listorder.size()));
            }
        }
        map.put("pageSize", Constant.PAGESIZE);
        map.put("token", token);
        map.put("orderStatus", order_status);
        map.put("rentWay", rentWay);
        if (!TextUtils.isEmpty(keyWords)) {
            map.put("keyWords", keyWords + "");
        }

        // The presenter can be null here, and then no request is made.
        if (getPresenter() != null) {
            getPresenter().getData(map,url);
        }
    }


    @Override
    public void showProgress() {
        // Only the first load shows the full loading view; refresh and load more have their own
        // indicators.
        if (loadType == 0) {
            showLoading();
        }
    }

    @Override
    public void hideProgress() {
        if (loadType == 0) {
            hideLoading();
        }
    }

    @Override
    public void getDataResult(List<OrderDetailBean> bean) {
        qmuiPullRefreshLayout.finishRefresh();

        // Initial and refresh results replace the list, and load-more results are appended.
        if (loadType != 2) {
            listorder.clear();
        }
        if (bean != null && bean.size() > 0) {
            if (loadType == 1) {
                listorder.clear();
                // The ad is added only on a pull refresh when no header exists, the ad switch is
                // 1, and no cancel date for today is stored; a date that fails to parse is logged
                // and the ad is skipped.
                if (adapter.getHeaderLayoutCount() == 0) {
                    int adSwitch = (int) SharedPreferencesUtils.getParam("spnameuser", "apptenantleaseorderadswitch", 0);
                    String cancelTime = (String) SharedPreferencesUtils.getParam("spnameuser", "apptenantleaseorderadcanceltime", "");
                    if (adSwitch == 1) {
                        try {
                            if (TextUtils.isEmpty(cancelTime) || !DateUtils.isToday(cancelTime)) {
                                adapter.addHeaderView(getAdHeaderView());
                            }
                        } catch (ParseException e) {
                            Log.e("bhb", "TenantLeaseOrderFragment转换时间失败");
                        }
                    }
                }
            }
            listorder.addAll(bean);
        } else {
            // An empty load-more page leaves the current list and empty view as they are.
            if (loadType != 2) {
                if (order_status.equals("1") || order_status.equals("3")) {
                    adapter.setEmptyView(R.layout.recyclerview_order_zero, (ViewGroup) leaseorderfragmentRcv.getParent());
                } else {
                    showNoDataView();
                }
            }
        }
        // A page with fewer than six orders, say four, ends load more; a null result calls
        // loadMoreComplete, so more loading stays possible.
        if (bean != null && bean.size() < 6) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
        // Only the indicator of the failed request type is ended; the initial load relies on
        // hideProgress.
        if (loadType == 1) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Stays -1 until a row is tapped, then keeps the last tapped position.
     */
    private int currentPosition = -1;
    /**
     * Replaces the current primary clip with plain text under the label "label".
     */
    private void copyClip(String str) {
        ClipData myClip = ClipData.newPlainText("label", str);
        ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(myClip);
    }


    @Override
    public void onResume() {
        super.onResume();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

        // The ad may have been dismissed in another fragment while this one was hidden.
        deleteAD();
    }

    /**
     * 重新打开时查看广告是否已经清除
     */
    public void deleteAD() {
        String cancelTime = (String) SharedPreferencesUtils.getParam("spnameuser", "apptenantleaseorderadcanceltime", "");
        try {
            // The header is removed only when exactly one header exists and the stored cancel date
            // is today.
            if (adapter != null && adapter.getHeaderLayoutCount() == 1 && !TextUtils.isEmpty(cancelTime) && DateUtils.isToday(cancelTime)) {
                adapter.removeAllHeaderView();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取广告view
     */
    private View getAdHeaderView() {
        // The ad image, title and target URL are read once, when the header view is built.
        String adImageStr = (String) SharedPreferencesUtils.getParam("spnameuser", "apptenantleaseorderadimage", "");
        String adTitleStr = (String) SharedPreferencesUtils.getParam("spnameuser", "apptenantleaseorderadtitle", "");
        String adUrlStr = (String) SharedPreferencesUtils.getParam("spnameuser", "apptenantleaseorderadtourl", "");

        View adView = getLayoutInflater().inflate(R.layout.tenantlease_order_rec_ad_head_view, (ViewGroup) leaseorderfragmentRcv.getParent(), false);
        ImageView ivCancel = adView.findViewById(R.id.iv_cancel);
        ImageView adImageView = adView.findViewById(R.id.iv_ad);

        // Dismissing removes the header, stores today's date so later refreshes skip the ad, and
        // asks a TenantLeaseOrderActivity host to clear the ad from its other fragments.
        ivCancel.setOnClickListener(v -> {
            adapter.removeAllHeaderView();
            SharedPreferencesUtils.setParam("spnameuser", "apptenantleaseorderadcanceltime", DateUtils.DateToStrTwo(new Date()));// 点击取消按钮保存当天日期
            if(getActivity()!=null&&getActivity() instanceof TenantLeaseOrderActivity){
                ((TenantLeaseOrderActivity)getActivity()).deleteFragmentsAd();
            }
        });

        DFImage.getInstance().display(adImageView, adImageStr);

        // Tapping the ad opens the stored URL in the in-app web view with the stored title.
        adImageView.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(getActivity(), WebViewUrlActivity.class);
            intent.putExtra("title", adTitleStr);
            intent.putExtra("url", adUrlStr);
            startActivity(intent);
        });

        return adView;
    }

    /**
     * 无内容显示
     */
    private void showNoDataView() {
        // Builds the empty view with a visible go button; tapping it starts MainActivity, calls
        // goPage(1) on MainActivity.instances if it exists, and finishes the host activity.
        View inflate = View.inflate(getContext(), R.layout.recyclerview_order_zero, null);
        TextView tv = (TextView) inflate.findViewById(R.id.tv_empty_msg);
        tv.setText(getResources().getText(R.string.no_data_hint_text));
        Button button = (Button) inflate.findViewById(R.id.btn_go);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getContext(), MainActivity.class);
                startActivity(intent);
                MainActivity instance = MainActivity.instances;
                if (instance != null) {
                    instance.goPage(1);
                }
                getActivity().finish();
            }
        });
        adapter.setEmptyView(inflate);
    }


    /**
     * A search stores the keyword and reloads as a refresh, so results restart from page 1.
     */
    public void doRefreshWithKeyWord(String keyWords) {
        this.keyWords = keyWords;
        requestApi(1);
    }

}
