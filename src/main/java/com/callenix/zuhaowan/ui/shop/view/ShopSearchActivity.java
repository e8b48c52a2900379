/*
 * Runs a keyword search over shops, keeps recent keywords in a cache and lists the paged results.
 * A keyword comes from the edit box or a tapped history tag. doSearch stores it and calls
 * requestApi(1), which asks the presenter for page 1. getDataResult then replaces or extends the
 * shared data list. The fields loadType and page are set by requestApi and read by the reply
 * handlers, so each reply is handled as the kind of request sent last. For that reason a refresh
 * arriving during a load-more is held back until the reply comes.
 */
package com.callenix.zuhaowan.ui.shop.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ShopHallAdapter;
import com.callenix.zuhaowan.bean.ShopHallBean;
import com.callenix.zuhaowan.ui.shop.contract.ShopHallContract;
import com.callenix.zuhaowan.ui.shop.presenter.ShopHallPresenter;
import com.callenix.zuhaowan.utils.ACache;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 店铺大厅搜索
 */
public class ShopSearchActivity extends BaseMvpActivity<ShopHallPresenter> implements ShopHallContract.View, View.OnClickListener {

    private ACache mCache;
    private LayoutInflater mInflater;


    /**
     * Tags shown under the search box: at most five distinct keywords, rebuilt from the cache by
     * getHis.
     */
    private List<String> listHistory = new ArrayList<>();
    private TagAdapter<String> historyAdapter;

    private LinearLayout ll_back;
    private TextView tv_searchright;
    private EditText title_name;
    private ImageView img_inputdel;
    private TagFlowLayout history_tag;
    private ImageView img_del;
    private LinearLayout ll_history;
    private LinearLayout ll_search_data;
    private RecyclerView rcv_shop_hall;
    /**
     * Keyword sent with every request, including refresh and load-more; only doSearch changes it,
     * and only to non-empty trimmed text.
     */
    private String lastSerchContent = "";
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    private List<ShopHallBean.ListBean> data = new ArrayList<>();
    private ShopHallAdapter adapter;
    /**
     * Kind of the last request: 1 for a new search or refresh, 2 for load-more, 0 before any
     * request; the reply handlers use it to choose between clearing and appending.
     */
    private int loadType = 0;
    /**
     * Page number of the last request; any request type other than 2 resets it to 1.
     */
    private int page = 1;
    /**
     * Set when a pull-to-refresh comes while a load-more is pending. The refresh is sent once that
     * load-more has its reply, so the reply is not read as the refresh's.
     */
    private boolean refreshPending;

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_shop_search;
    }

    @Override
    public ShopHallPresenter createPresenter() {
        return new ShopHallPresenter(this);
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mInflater = LayoutInflater.from(mContext);
        // If the cache cannot be opened the screen is closed; getHis checks mCache for null and
        // doSearch catches any exception.
        try {
            mCache = ACache.get(this);
        } catch (Exception e) {
            L.e(e);
            showToastMsg("初始化数据化异常，请重试");
            finish();
        }
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        title_name = (EditText) findViewById(R.id.title_name);
        img_inputdel = (ImageView) findViewById(R.id.img_inputdel);
        tv_searchright = (TextView) findViewById(R.id.tv_searchright);
        ll_search_data = (LinearLayout) findViewById(R.id.ll_search_data);
        img_del = (ImageView) findViewById(R.id.img_del);
        history_tag = (TagFlowLayout) findViewById(R.id.history_tag);
        ll_history = (LinearLayout) findViewById(R.id.ll_history);
        rcv_shop_hall = (RecyclerView) findViewById(R.id.rcv_shop_search);
        qmuiPullRefreshLayout = findViewById(R.id.pull_refresh_layout);

        rcv_shop_hall.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopHallAdapter(R.layout.item_rcv_shop_hall, data, this);
        rcv_shop_hall.setAdapter(adapter);
        // A refresh while a load-more is pending only sets refreshPending; otherwise page 1 is
        // reloaded for lastSerchContent.
        qmuiPullRefreshLayout.setRefreshListener(() -> {
            if (adapter.isLoading()) {
                refreshPending = true;
                return;
            }
            requestApi(1);
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestApi(2);
            }
        }, rcv_shop_hall);
        // Both the button on a row and the row itself open the shop detail page with the row's id;
        // rows outside data or with an empty id are ignored.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_go_shop) {
                if (data != null && data.size() > 0 && position < data.size()) {
                    if (TextUtils.isEmpty(data.get(position).getId()))
                        return;
                    Intent i = new Intent(ShopSearchActivity.this, ShopDetailActivity.class);
                    i.putExtra("shopId", data.get(position).getId());
                    startActivity(i);
                }
            }
        });
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (data != null && data.size() > 0 && position < data.size()) {
                if (TextUtils.isEmpty(data.get(position).getId()))
                    return;
                Intent i = new Intent(ShopSearchActivity.this, ShopDetailActivity.class);
                i.putExtra("shopId", data.get(position).getId());
                startActivity(i);
            }
        });
        try {
            getHis();
        } catch (Exception e) {
        }
        setListeners();
    }

    /**
     * Trims the input; empty text only shows a toast and sends nothing, otherwise the text becomes
     * lastSerchContent and is put in front of the cached history. Example: cache "b,a" and input
     * "c" store "c,b,a". Repeats stay in storage and are dropped only when getHis builds the tags.
     */
    private void doSearch() {
        try {
            String title = title_name.getText().toString().trim();
            if (!TextUtils.isEmpty(title)) {
                lastSerchContent = title;
                // A missing or empty entry gets the keyword alone, so the stored string never
                // starts with a comma.
                if (mCache.getAsString("shopsearch") == null) {
                    mCache.put("shopsearch", title);
                } else if (mCache.getAsString("shopsearch").equals("")) {
                    mCache.put("shopsearch", title);
                } else {
                    String search_hiss = title + "," + mCache.getAsString("shopsearch");
                    mCache.put("shopsearch", search_hiss);
                }
                requestApi(1);
            } else {
                showToastMsg("请在搜索框中输入你要搜索的内容");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Rebuilds the history tags from the cached comma-joined string and hides the result area.
     * When the trimmed value is empty or missing, the history block is hidden and no adapter is
     * set.
     */
    private void getHis() {
        listHistory = new ArrayList<>();
        String strhis = null;
        if (mCache != null) {
            strhis = mCache.getAsString("shopsearch");
        }
        if (strhis != null) {
            strhis = strhis.trim();
        }
        if (TextUtils.isEmpty(strhis)) {
            ll_history.setVisibility(View.GONE);
            return;
        } else {
            ll_history.setVisibility(View.VISIBLE);
        }
        ll_search_data.setVisibility(View.GONE);
        if (strhis.contains(",")) {
            String[] itemhis = strhis.split(",");
            if (itemhis == null) {
                ll_history.setVisibility(View.GONE);
                return;
            }
            // At most the first ten entries are read before repeats are removed. Example: ten
            // copies of "a" followed by "b" give the single tag "a".
            for (int i = 0, len = itemhis.length > 10 ? 10 : itemhis.length; i < len; i++) {
                listHistory.add(itemhis[i]);
            }
        } else {
            if (strhis.length() > 0) {
                listHistory.add(strhis);
            }
        }
        // Example: "a,b,a,c" becomes [a, b, c]; then only the five newest distinct keywords are
        // kept.
        listHistory = removeDuplicateWithOrder(listHistory);
        if (listHistory.size() > 5) {
            listHistory = listHistory.subList(0, 5);
        }

        historyAdapter = new TagAdapter<String>(listHistory) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.textview_search, history_tag, false);
                tv.setText(s);
                return tv;
            }
        };
        history_tag.setAdapter(historyAdapter);
    }

    // 去掉数组内重复并保持其原有顺序
    private List removeDuplicateWithOrder(List<String> list) {
        // HashSet.add returns false for a string already seen, so each keyword keeps only its
        // first, newest position.
        Set set = new HashSet();
        List newList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            String str = list.get(i);
            if (set.add(str)) {
                newList.add(str);
            }
        }

        return newList;
    }

    /**
     * For load-more the page advances only when some rows are loaded. Example: after pages 1 and 2
     * are shown, page is 2 and the next load-more asks for 3. Every other type restarts at page 1.
     * The map always holds the page, the app token, the keyword and the fixed order "zonghe".
     * loadType is updated even when no presenter exists and nothing is sent.
     */
    private void requestApi(int type) {
        loadType = type;
        HashMap<String, Object> map = new HashMap<>();
        if (type == 2) {
            if (data != null && data.size() > 0) {
                page++;
            }
        } else {
            page = 1;
        }
        map.put("page", page);
        map.put("token", App.getApp().getToken());
        map.put("keyword", lastSerchContent);
        map.put("order_name", "zonghe");
        if (getPresenter() != null) {
            getPresenter().getData(map, Api.GET_DIANPU_INDEX);
        }
    }

    private void setListeners() {
        ll_back.setOnClickListener(this);
        img_inputdel.setOnClickListener(this);
        tv_searchright.setOnClickListener(this);
        img_del.setOnClickListener(this);

        title_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds any text.
                if (TextUtils.isEmpty(title_name.getText().toString())) {
                    img_inputdel.setVisibility(View.GONE);
                } else {
                    img_inputdel.setVisibility(View.VISIBLE);
                }

            }
        });
        // The keyboard's search action hides history and searches; returning false leaves the
        // event unconsumed.
        title_name.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ll_history.setVisibility(View.GONE);
                doSearch();
            }
            return false;
        });
        history_tag.setOnTagClickListener((view, position, parent) -> {
            // Taps close together are ignored so one tag does not start two searches.
            if (ViewClickUtils.isFastDoubleClick()) return false;
            try {
                // doSearch reads the box, so the tag text must be put there first.
                title_name.setText(listHistory.get(position));
            } catch (Exception e) {
            }
            ll_history.setVisibility(View.GONE);
            doSearch();
            return false;
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.img_inputdel:
                // Emptying the box shows the history again and hides the result area through
                // getHis.
                title_name.setText("");
                try {
                    getHis();
                } catch (Exception e) {
                }
                break;
            case R.id.tv_searchright:
                ll_history.setVisibility(View.GONE);
                doSearch();
                break;
            case R.id.img_del:
                initClearDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void getDataResult(ShopHallBean shopHallBean) {
        ll_search_data.setVisibility(View.VISIBLE);
        qmuiPullRefreshLayout.finishRefresh();
        if (loadType != 2) {
            data.clear();
        }
        if (shopHallBean != null) {
            List<ShopHallBean.ListBean> shopHallBeanList = shopHallBean.getList();
            if (shopHallBeanList != null && shopHallBeanList.size() > 0) {
                data.addAll(shopHallBeanList);
            } else {
                // An empty load-more page marks the end of the list and returns without the empty
                // view, so earlier rows stay visible.
                if (loadType == 2) {
                    adapter.loadMoreEnd();
                    adapter.notifyDataSetChanged();
                    return;
                }
                // An empty or missing list on a new search or refresh shows the "no results"
                // layout over the cleared list.
                adapter.setEmptyView(R.layout.recyclerview_datasearch_zero, (ViewGroup) rcv_shop_hall.getRootView());
            }
            // Only a list that is present but empty ends loading more; a missing list on a refresh
            // calls loadMoreComplete instead.
            if (shopHallBeanList != null && shopHallBeanList.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            adapter.notifyDataSetChanged();
        } else {
            // A missing reply ends whichever indicator its request started.
            if (loadType != 2) {
                qmuiPullRefreshLayout.finishRefresh();
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
        // A failure of a refresh ends the indicator; a failure of a load-more reopens loading
        // more. With loadType 0 only the toast is shown.
        if (loadType == 1) {
            qmuiPullRefreshLayout.finishRefresh();
        } else if (loadType == 2) {
            // The page requested by the failed load more is asked for again on the next attempt.
            if (data != null && data.size() > 0 && page > 1) {
                page--;
            }
            adapter.loadMoreComplete();
        }
    }


    @Override
    public void hideProgress() {
        hideLoading();
        // Every reply ends here, so a refresh held back for a pending load-more is sent now.
        if (refreshPending) {
            refreshPending = false;
            // The held-back refresh restarts at page 1 with the current keyword.
            requestApi(1);
        }
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    public void initClearDialog() {
        // After confirmation the history is stored as an empty string, which getHis reads as no
        // history and doSearch overwrites with the next keyword alone.
        DialogUtils.selectDialog(mContext, "温馨提示", "是否清空搜索记录？", (dialog, view) -> {
            mCache.put("shopsearch", "");
            ll_history.setVisibility(View.GONE);
            dialog.dismiss();
        }).show();
    }
}
