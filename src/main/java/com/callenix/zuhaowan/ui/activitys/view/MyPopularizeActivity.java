/*
 * Shows a paged list of MyVavaReBean.ListBean rows, with pull-to-refresh and load-more, all
 * requested through MyPopPresenter from Api.POST_HOLIDAYLIST. The shared page field holds the next
 * page to ask for. loadData and onRefresh request page 1, each non-empty reply raises page by one,
 * and load-more sends its current value. The presenter answers through loadDataS, loadRefreshS or
 * loadMoreS. These clear or extend listbean, the list the adapter was built on, and switch the
 * empty-state layout; showLoadFailMsg resets both indicators on error. Two buttons either open
 * VavationActivity or just close the screen, depending on whether a share URL came in the intent.
 */
package com.callenix.zuhaowan.ui.activitys.view;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MyVavationAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.MyVavaReBean;
import com.callenix.zuhaowan.ui.activitys.contract.MyPopContract;
import com.callenix.zuhaowan.ui.activitys.presenter.MyPopPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class MyPopularizeActivity extends VMVPActivity<MyPopPresenter> implements SwipeRefreshLayout.OnRefreshListener, MyPopContract.View {
    // bound by MyPopularizeActivity_ViewBinding
    PullToRefreshRecyclerView popuRcv;
    /**
     * The next page number to request, starting at 1. dolistData sends it unchanged, so it must
     * only advance after a page has actually arrived.
     */
    private int page = 1;
    /**
     * Login token read from the spnameuser preferences, defaulting to an empty string. It is sent
     * with every list request.
     */
    private String token;
    SwipeRefreshLayout popuSwiprf;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list handed to the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so replacing it after the adapter is built would leave the adapter on
     * the old list.
     */
    private List<MyVavaReBean.ListBean> listbean;
    private MyVavationAdapter adapter;
    LinearLayout llNoData;
    /**
     * The current popup, or null when none was built or it was closed through its content click.
     */
    private PopupWindow pop;
    public static ChangeQuickRedirect changeQuickRedirect;
    TextView popShare;
    /**
     * The url intent extra. When it is empty or absent, the promote buttons open VavationActivity;
     * otherwise they only close this screen.
     */
    private String shareurl;

    /**
     * Builds request parameters from the current token and page. page is boxed into the map when
     * this is called, so later changes to page leave an already built map unchanged.
     */
    private HashMap<String, Object> dolistData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1780, new Class[0], HashMap.class)) {
            return (HashMap) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1780, new Class[0], HashMap.class);
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("page", page);
        return map;
    }

    @Override
    public void initData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1777, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1777, new Class[0], Void.TYPE);
            return;
        }
        setTitle("我的推广");
        listbean = new ArrayList<>();
        shareurl = getIntent().getStringExtra("url");
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1779, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1779, new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        popuSwiprf = (SwipeRefreshLayout) findViewById(R.id.popu_swiprf);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        llNoData = (LinearLayout) findViewById(R.id.ll_no_data);
        popShare = (TextView) findViewById(R.id.pop_share);
        setTitle("我的推广");
        listbean = new ArrayList<>();
        shareurl = getIntent().getStringExtra("url");
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        layoutManager = new LinearLayoutManager(MyPopularizeActivity.this);
        // The layout manager must be set before the adapter, or the RecyclerView has nothing to
        // lay out rows with.
        recyclerView.setLayoutManager(layoutManager);

        popuSwiprf.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        // This activity is the refresh listener, so a pull gesture calls onRefresh.
        popuSwiprf.setOnRefreshListener(this);
        popuSwiprf.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // The adapter holds listbean itself, which is why the load callbacks edit that list rather
        // than making a new one.
        adapter = new MyVavationAdapter(R.layout.item_mypopular, listbean);
        recyclerView.setAdapter(adapter);
        // This title-bar action and popShare below behave the same. With no share URL they open
        // VavationActivity and close this one; with a URL they only close this screen.
        getTitleBar().setRightText("去推广", view -> {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1793, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1793, new Class[]{View.class}, Void.TYPE);
                return;
            }
            if (MatcherUtils.isEmpty(shareurl)) {
                startActivity(VavationActivity.class);
                finish();
            } else {
                finish();
            }
        });
        popShare.setOnClickListener(view -> {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1792, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1792, new Class[]{View.class}, Void.TYPE);
                return;
            }
            if (MatcherUtils.isEmpty(shareurl)) {
                startActivity(VavationActivity.class);
                finish();
            } else {
                finish();
            }
        });

        // Load-more is bound to recyclerView. Each request sends the current page, which an
        // earlier successful load has already moved past the last loaded page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMoreRequested() {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1794, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1794, new Class[0], Void.TYPE);
                    return;
                }
                getPresenter().doMoreData(dolistData(), Api.POST_HOLIDAYLIST);
            }
        }, recyclerView);
    }

    @Override
    public void loadData() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1778, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1778, new Class[0], Void.TYPE);
            return;
        }
        // Resetting to 1 makes the first or a repeated load start at the top. For example, page 1
        // is sent, and a reply with rows leaves page at 2 for the next load-more.
        page = 1;
        getPresenter().doData(dolistData(), Api.POST_HOLIDAYLIST);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_mypopularize;
    }

    @Override
    public int statusStyle() {
        return 0;
    }

    @Override
    public void onRefresh() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1781, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1781, new Class[0], Void.TYPE);
            return;
        }
        // Builds a page-1 request without disturbing page, because the old value is put back once
        // the map is built. For example, with page at 4 the map carries 1 and page stays 4 until
        // loadRefreshS sets it to 1, then to 2 if rows came back.
        int nextPage = page;
        page = 1;
        HashMap<String, Object> map = dolistData();
        page = nextPage;
        getPresenter().doRefreshData(map, Api.POST_HOLIDAYLIST);
    }

    @Override
    public void showProgress() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1782, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1782, new Class[0], Void.TYPE);
            return;
        }
        showLoading();
    }

    @Override
    public void hideProgress() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1783, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1783, new Class[0], Void.TYPE);
            return;
        }
        hideLoading();
    }

    @Override
    public void loadDataS(MyVavaReBean bean) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 1784, new Class[]{MyVavaReBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 1784, new Class[]{MyVavaReBean.class}, Void.TYPE);
            return;
        }
        // The list is cleared before the check, so a null or empty reply leaves listbean empty and
        // shows llNoData.
        listbean.clear();
        if (bean != null && bean.getList().size() > 0) {
            // The limit message is toasted only on this initial load, never on refresh or
            // load-more.
            if (!MatcherUtils.isEmpty(bean.getLimit_message())) {
                showToastMsg(bean.getLimit_message());
            }

            llNoData.setVisibility(View.GONE);
            // The page just received was page - 1 worth of data, so page now points at the one
            // load-more should ask for.
            page++;
            listbean.addAll(bean.getList());
            adapter.notifyDataSetChanged();
        } else {
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadRefreshS(MyVavaReBean bean) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 1785, new Class[]{MyVavaReBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 1785, new Class[]{MyVavaReBean.class}, Void.TYPE);
            return;
        }
        // The pull spinner is stopped first, so it also ends when the reply has no rows.
        popuSwiprf.setRefreshing(false);
        listbean.clear();
        // page goes back to 1 and, when rows arrive, up to 2, which matches the state loadDataS
        // leaves.
        page = 1;
        if (bean != null && bean.getList().size() > 0) {
            llNoData.setVisibility(View.GONE);
            page++;
            listbean.addAll(bean.getList());
            adapter.notifyDataSetChanged();
        } else {
            llNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadMoreS(MyVavaReBean bean) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{bean}, this, changeQuickRedirect, false, 1786, new Class[]{MyVavaReBean.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{bean}, this, changeQuickRedirect, false, 1786, new Class[]{MyVavaReBean.class}, Void.TYPE);
            return;
        }
        // Ends the footer's loading state before the reply is judged, so an empty page can then
        // switch it to the end state.
        adapter.loadMoreComplete();
        if (bean != null && bean.getList().size() > 0) {
            llNoData.setVisibility(View.GONE);
            page++;
            listbean.addAll(bean.getList());
            adapter.notifyDataSetChanged();
        } else {
            // An empty page is taken as the end of the data. The user gets a toast and loadMoreEnd
            // stops the adapter from asking again.
            showToastMsg("到底了");
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, 1787, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{msg}, this, changeQuickRedirect, false, 1787, new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Used for status and network failures alike, so both the refresh spinner and the
        // load-more footer are reset, whichever request failed.
        showToastMsg(msg);
        popuSwiprf.setRefreshing(false);
        adapter.loadMoreFail();
    }

    //创建Poppuwindow
    private void showPopSort(View popupView, boolean isover) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{popupView, new Byte(isover ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1789, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{popupView, new Byte(isover ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 1789, new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // With isover, a click on the popup content dismisses it and clears pop, so isPopShowing
        // then reports false.
        if (isover) {
            popupView.setOnClickListener(view -> {
                if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, 1791, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(new Object[]{view}, this, changeQuickRedirect, false, 1791, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                if (isPopShowing()) {
                    pop.dismiss();
                    pop = null;
                }
            });
        }
        // Each call builds a new full-screen, focusable popup and stores it in pop, replacing any
        // earlier reference.
        pop = new PopupWindow(mContext);
        pop.setContentView(popupView);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setFocusable(true);
        pop.setTouchable(true);
        pop.setAnimationStyle(R.style.PopAnimationBottom);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOnDismissListener(() -> {
        });
        // Skipped while the activity is finishing, so no window is shown for an activity that is
        // going away.
        if (!isFinishing()) {
            pop.showAsDropDown(getTitleBar());
        }
    }

    public boolean isPopShowing() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1790, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1790, new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Gives false when no popup exists, so callers need not check pop for null.
        if (null != pop) {
            return pop.isShowing();
        }
        return false;
    }

    @Override
    public MyPopPresenter createPresenter() {
        // Passes this activity as the presenter's view, which is how loadDataS, loadRefreshS,
        // loadMoreS and showLoadFailMsg get called.
        return (changeQuickRedirect == null || !PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1788, new Class[0], MyPopPresenter.class)) ? new MyPopPresenter(this) : (MyPopPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1788, new Class[0], MyPopPresenter.class);
    }
}
