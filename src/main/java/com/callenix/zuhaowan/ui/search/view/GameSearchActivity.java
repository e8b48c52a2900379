/*
 * Searches games and rentable accounts by keyword. Before a search, the screen shows hot games
 * from the presenter and up to five recent keywords kept in an ACache entry. A search hides that
 * panel and puts the keyword at the front of the stored history. It then asks the presenter for
 * matching games, but only when no gameid extra was passed, and for the first page of accounts.
 * The presenter calls back into getGameData, getAccountData and getAccountDataMore, which fill the
 * shared lists and adapters that the click handlers read by position. Reaching the bottom of the
 * scroll view requests the next account page using the stored page counter and the last searched
 * keyword.
 */
package com.callenix.zuhaowan.ui.search.view;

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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.DFHttp;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.net.ErrorResponese;
import com.callenix.library.net.MyDFCallBack;
import com.callenix.library.utils.L;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MainSearcgListAdapter;
import com.callenix.zuhaowan.adapter.MainSearchGameAdapter;
import com.callenix.zuhaowan.adapter.MainSearchNewHotAdapter;
import com.callenix.zuhaowan.bean.GameSearchAcountBean;
import com.callenix.zuhaowan.bean.GameSearchGameBean;
import com.callenix.zuhaowan.bean.MainSearchHotGameBean;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.ui.rent.view.RentActivity;
import com.callenix.zuhaowan.ui.search.contract.GameSearchContract;
import com.callenix.zuhaowan.ui.search.presenter.GameSearchPresenter;
import com.callenix.zuhaowan.utils.ACache;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.JudgeNestedScrollView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * func:游戏搜索
 */
public class GameSearchActivity extends BaseMvpActivity<GameSearchPresenter> implements GameSearchContract.View, View.OnClickListener {
    /**
     * ACache key for the search history, kept as one comma-separated string with the newest
     * keyword first.
     */
    private static final String SEARCH = "search1";
    private LinearLayout ll_back;
    private EditText title_name;
    private ImageView img_inputdel;
    private RecyclerView hot_rcy;
    private MainSearchNewHotAdapter hotAdapter;
    private LinearLayout ll_locold, ll_history;
    private RecyclerView data_accountrcy;
    private RecyclerView data_rcy;
    private LinearLayout ll_search_data;
    private String token;
    private JudgeNestedScrollView scroll;
    private ACache mCache;
    private LayoutInflater mInflater;
    private TextView tv_searchright;
    private ImageView img_del;
    private TagFlowLayout history_tag;
    private MainSearchGameAdapter gameAdapter;
    private MainSearcgListAdapter accountAdapter;
    private List<GameSearchGameBean> listGame;
    private List<GameSearchAcountBean.ListBean> listAccount;
    /**
     * Created at declaration because initViews builds hotAdapter over this list.
     */
    private List<MainSearchHotGameBean> listHot = new ArrayList<>();

    private TagAdapter<String> historyAdapter;
    private List<String> listHistory;
    private TextView tv_accounttitle, tv_gametitle;
    /**
     * Optional game id from the intent; when set, the game search is skipped and the id is sent as
     * gid on account searches.
     */
    private String gameid;
    /**
     * diamondShelfId of the last tapped account, or an empty string when it had none.
     */
    private String sid;
    private View viewDivideLine;

    @Override
    public int getContentViewId() {
        return R.layout.activity_gamesearch;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;

    }

    @Override
    public GameSearchPresenter createPresenter() {
        return new GameSearchPresenter(this);

    }

    @Override
    public void initData() {
        // Stored user token, defaulting to an empty string, sent with every search request.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        listGame = new ArrayList<>();
        listAccount = new ArrayList<>();
        gameid = getIntent().getStringExtra("gameid");
    }

    /**
     * Last account page requested: doSearch resets it to 1 and loadMoreList raises it before each
     * request, so a search followed by two bottom hits sends pages 1, 2 and 3.
     */
    private int page = 1;
    /**
     * Trimmed keyword of the last submitted search, used for later pages.
     */
    private String searchKeyWord;

    @Override
    public void initViews(Bundle savedInstanceState) {
        mInflater = LayoutInflater.from(mContext);
        listHistory = new ArrayList<>();
        ll_back = findViewById(R.id.ll_back);
        title_name = findViewById(R.id.title_name);
        img_inputdel = findViewById(R.id.img_inputdel);
        tv_searchright = findViewById(R.id.tv_searchright);
        ll_search_data = findViewById(R.id.ll_search_data);

        data_rcy = findViewById(R.id.data_rcy);
        data_accountrcy = findViewById(R.id.data_accountrcy);
        scroll = findViewById(R.id.scroll);
        ll_locold = findViewById(R.id.ll_locold);
        hot_rcy = findViewById(R.id.hot_rcy);
        img_del = findViewById(R.id.img_del);
        history_tag = findViewById(R.id.history_tag);
        ll_history = findViewById(R.id.ll_history);
        tv_accounttitle = findViewById(R.id.tv_accounttitle);
        tv_gametitle = findViewById(R.id.tv_gametitle);

        ll_back.setOnClickListener(this);
        img_inputdel.setOnClickListener(this);
        tv_searchright.setOnClickListener(this);
        img_del.setOnClickListener(this);

        // Hot games are laid out as a two-column grid.
        GridLayoutManager glm = new GridLayoutManager(this, 2);
        hot_rcy.setLayoutManager(glm);
        hot_rcy.setHasFixedSize(true);
        hotAdapter = new MainSearchNewHotAdapter(R.layout.item_gamesearchhot, listHot, mContext);
        hot_rcy.setAdapter(hotAdapter);

        data_accountrcy.setLayoutManager(new LinearLayoutManager(mContext));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        // This horizontal manager replaces the one set just above, so matching games scroll
        // sideways.
        data_accountrcy.setLayoutManager(linearLayoutManager);
        gameAdapter = new MainSearchGameAdapter(R.layout.item_searchgame, listGame);
        data_accountrcy.setAdapter(gameAdapter);

        data_rcy.setLayoutManager(new LinearLayoutManager(mContext));
        LinearLayoutManager m = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        m.setSmoothScrollbarEnabled(true);
        m.setAutoMeasureEnabled(true);
        data_rcy.setLayoutManager(m);
        accountAdapter = new MainSearcgListAdapter(R.layout.item_rent_activity_adapter, listAccount);
        // With nested scrolling off, the account list scrolls with the outer scroll view, whose
        // scroll listener drives paging.
        data_rcy.setNestedScrollingEnabled(false);
        data_rcy.setAdapter(accountAdapter);

        // If the cache cannot be opened, the screen shows a toast and finishes; mCache then stays
        // null, which getHis tolerates.
        try {
            mCache = ACache.get(this);
        } catch (Exception e) {
            L.e(e);
            showToastMsg("初始化数据化异常，请重试");
            this.finish();
        }
        mInflater = LayoutInflater.from(mContext);
        // Runs after mCache is set so stored history appears as soon as the screen opens.
        getHis();
        setListeners();
        adapterListeners();
        viewDivideLine = findViewById(R.id.view_divide_line);
    }

    @Override
    public void loadData() {
        HashMap<String, Object> params = new HashMap<>();
        // Hot-game request sends type 1; the presenter's reply arrives in getHotGame.
        params.put("type", 1);
        getPresenter().loadHotGame(Api.POST_NEWHOTGAME, params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.img_inputdel:
                title_name.setText("");
                // Clearing the box returns to the history and hot-games panel only if the results
                // panel was showing.
                if (ll_locold.getVisibility() == View.GONE) {
                    ll_locold.setVisibility(View.VISIBLE);
                    ll_search_data.setVisibility(View.GONE);
                }
                break;

            case R.id.tv_searchright:
                ll_locold.setVisibility(View.GONE);
                ll_search_data.setVisibility(View.VISIBLE);
                doSearch();
                break;

            case R.id.img_del:
                initClearDialog();
                break;
        }
    }

    /**
     * A keyword that is empty after trimming only shows a toast. Otherwise it is prepended to the
     * history even when already present, and duplicates are dropped later in getHis. For example,
     * history "b,a" plus a search for "a" becomes "a,b,a", which is shown as [a, b].
     */
    private void doSearch() {
        String keyWord = title_name.getText().toString().trim();
        if (!TextUtils.isEmpty(keyWord)) {
            if (TextUtils.isEmpty(mCache.getAsString(SEARCH))) {
                mCache.put(SEARCH, keyWord);
            } else {
                mCache.put(SEARCH, keyWord + "," + mCache.getAsString(SEARCH));
            }
            getHis();
            // Without a gameid the matching games are fetched as well; with one, the games title
            // stays hidden and only accounts are searched.
            if (TextUtils.isEmpty(gameid)) {
                gameAdapter.setName(keyWord);
                HashMap<String, Object> params = new HashMap<>();
                params.put("keyWord", keyWord);
                params.put("searchType", "game");
                params.put("token", token);
                params.put("isPremium", 1);
                getPresenter().loadGameData(Api.POST_MAINGAMWACCSEARCH, params);
            } else {
                tv_gametitle.setVisibility(View.GONE);
            }
            // The adapters receive the keyword through setName before their data arrives.
            accountAdapter.setName(keyWord);
            // a new search starts paging again from the first page
            page = 1;
            searchKeyWord = keyWord;
            HashMap<String, Object> params = new HashMap<>();
            params.put("keyWord", keyWord);
            params.put("searchType", "actTitle");
            params.put("page", 1);
            params.put("pageSize", 20);
            params.put("token", token);
            // gid is null when the screen was opened without a gameid extra.
            params.put("gid", gameid);
            params.put("isPremium", 1);
            getPresenter().loadAccountData(Api.POST_MAINGAMWACCSEARCH, params);
        } else {
            showToastMsg("请在搜索框中输入你要搜索的内容");
        }
    }

    private void setListeners() {
        title_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Both checks test for empty text; the clear icon shows only while the box has
                // content.
                if (!TextUtils.isEmpty(title_name.getText().toString()) && !"".equals(title_name.getText().toString())) {
                    img_inputdel.setVisibility(View.VISIBLE);
                } else {
                    img_inputdel.setVisibility(View.GONE);
                }
            }
        });
        title_name.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ll_locold.setVisibility(View.GONE);

                ll_search_data.setVisibility(View.VISIBLE);
                doSearch();
            }
            // Returning false leaves the editor's default handling of the action in place.
            return false;
        });
        history_tag.setOnTagClickListener((view, position, parent) -> {
            // Tapping a tag fills the box and runs the normal search, which also moves that
            // keyword to the front of the history.
            title_name.setText(listHistory.get(position));
            ll_locold.setVisibility(View.GONE);

            ll_search_data.setVisibility(View.VISIBLE);
            doSearch();
            return false;
        });
        hotAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent gameIntent = new Intent(mContext, RentActivity.class);
            gameIntent.putExtra("gameId", listHot.get(position).getId());
            gameIntent.putExtra("gameName", listHot.get(position).getTitle());
            JSONObject properties = new JSONObject();
            try {
                properties.put("游戏名称", listHot.get(position).getTitle());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            startActivity(gameIntent);
        });
        scroll.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Scroll range is content height minus viewport height; with a 2400px child in a
            // 1600px view, reaching scrollY 800 triggers the next page.
            int height = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
            if (scrollY == height) {
                loadMoreList();
            }
        });
    }

    private void loadMoreList() {
        // Later pages reuse the trimmed keyword of the last search, not the current box text.
        String keyWord = searchKeyWord;
        // searchKeyWord is null until the first search, so scrolling to the bottom before any
        // search only shows a toast.
        if (TextUtils.isEmpty(keyWord)) {
            showToastMsg("请在搜索框中输入你要搜索的内容");
        } else {

            // The counter is raised before the request is sent, and the result is appended in
            // getAccountDataMore.
            page = page + 1;
            HashMap<String, Object> params = new HashMap<>();
            params.put("keyWord", keyWord);
            params.put("searchType", "actTitle");
            params.put("page", page);
            params.put("pageSize", 20);
            params.put("gid", gameid);
            params.put("token", token);
            params.put("isPremium", 1);
            getPresenter().loadAccountDataMore(Api.POST_MAINGAMWACCSEARCH, params);
        }
    }

    private void adapterListeners() {
        gameAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap whose position lies beyond the current list is ignored.
            if (listGame.size() <= position) {

                return;
            }
            Intent gameIntent = new Intent(mContext, RentActivity.class);
            gameIntent.putExtra("gameId", listGame.get(position).getId());
            gameIntent.putExtra("gameName", listGame.get(position).getTitle());
            gameIntent.putExtra("keyWords", title_name.getText().toString().trim());
            startActivity(gameIntent);
        });
        accountAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (listAccount.size() <= position) {
                return;
            }

            // Accounts carrying a diamondShelfId report the click, with its list position, to
            // POST_DIAMOND_CLICK; the reply is not used, and the shelf id is forwarded to the
            // detail screen.
            if (listAccount.get(position) != null && !TextUtils.isEmpty(listAccount.get(position).diamondShelfId)) {
                sid = listAccount.get(position).diamondShelfId;
                HashMap<String, Object> params = new HashMap<>();
                params.put("shelf_id", sid);
                params.put("hid", listAccount.get(position).getId());
                params.put("position", position);
                params.put("token", token);
                DFHttp.getInstance().post(Api.POST_DIAMOND_CLICK, null, params, new MyDFCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                    }

                    @Override
                    public void onError(ErrorResponese errorResponese) {
                    }
                });
            } else {
                // Reset here so a shelf id from an earlier tap is not forwarded for this account.
                sid = "";
            }
            android.content.Intent intent = new Intent();
            intent.setClass(mContext, NewRentDescActivity.class);
            intent.putExtra("id", listAccount.get(position).getId());
            if (!TextUtils.isEmpty(sid)) {
                intent.putExtra("sid", sid);
            }
            startActivity(intent);
        });
    }

    @Override
    public void getGameData(List<GameSearchGameBean> list) {
        // listGame mirrors the adapter data so the click handler can index it by position.
        listGame.clear();

        if (list != null && list.size() > 0) {
            listGame.addAll(list);
            gameAdapter.setNewData(list);
            tv_gametitle.setVisibility(View.VISIBLE);
        } else {
            gameAdapter.setNewData(list);

            tv_gametitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void getAccountData(GameSearchAcountBean bean) {
        listAccount.clear();
        // A non-empty first page shows the title and divider; otherwise both are hidden and the
        // no-results layout is set as the adapter's empty view.
        if (bean != null && bean.getList().size() > 0) {
            listAccount.addAll(bean.getList());
            accountAdapter.setNewData(bean.getList());
            tv_accounttitle.setVisibility(View.VISIBLE);
            viewDivideLine.setVisibility(View.VISIBLE);
        } else {
            viewDivideLine.setVisibility(View.GONE);
            tv_accounttitle.setVisibility(View.GONE);
            accountAdapter.setNewData(bean != null ? bean.getList() : null);
            accountAdapter.setEmptyView(R.layout.recyclerview_datasearch_zero, (ViewGroup) data_rcy.getRootView());
        }

    }

    @Override
    public void getAccountDataMore(GameSearchAcountBean bean) {
        hideProgress();
        // A non-empty page is appended to both the list and the adapter and ends the load-more
        // state; an empty or null page marks the end with loadMoreEnd.
        if (bean != null && bean.getList().size() > 0) {
            accountAdapter.loadMoreComplete();
            listAccount.addAll(bean.getList());
            accountAdapter.addData(bean.getList());
        } else {
            accountAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getHotGame(List<MainSearchHotGameBean> hotBeans) {
        // The old list is cleared; the adapter gets new data only when the reply has at least one
        // game.
        listHot.clear();
        if (hotBeans != null && hotBeans.size() > 0) {
            listHot.addAll(hotBeans);
            hotAdapter.setNewData(hotBeans);
        }
    }

    @Override
    public void showFail(String error) {
        showToastMsg(error);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    private void getHis() {
        // Rebuilds the history from the cache: trim it, hide the section if it is empty, split on
        // commas, keep the first ten entries, drop repeats and cap the result at five. For
        // example, "a,b,a,c,d,e,f" yields [a, b, c, d, e].
        listHistory = new ArrayList<>();
        String history = null;
        if (mCache != null) {
            history = mCache.getAsString(SEARCH);
        }

        if (history != null) {
            history = history.trim();
        }
        if (TextUtils.isEmpty(history)) {
            ll_history.setVisibility(View.GONE);
            return;
        } else {
            ll_history.setVisibility(View.VISIBLE);
        }

        // A history without a comma holds a single keyword and is added as one entry.
        if (history.contains(",")) {
            String[] historyArr = null;
            historyArr = history.split(",");
            if (historyArr == null) {
                ll_history.setVisibility(View.GONE);
                return;
            }
            // size is the smaller of the entry count and 10.
            for (int i = 0, size = 10 > historyArr.length ? historyArr.length : 10; i < size; i++) {

                listHistory.add(historyArr[i]);
            }
        } else if (history.length() > 0) {
            listHistory.add(history);
        }
        listHistory = removeDuplicateWithOrder(listHistory);
        if (listHistory.size() > 5) {
            // Only the five most recent distinct keywords are shown.
            listHistory = listHistory.subList(0, 5);
        }
        historyAdapter = new TagAdapter<String>(listHistory) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Each tag is a TextView inflated from textview_search, not attached to its
                // parent.
                TextView tv = (TextView) mInflater.inflate(R.layout.textview_search,
                        history_tag, false);
                tv.setText(o);
                return tv;
            }
        };
        history_tag.setAdapter(historyAdapter);
    }

    /**
     * HashSet.add returns false for a string it has already seen, so only the first occurrence of
     * each keyword is kept, in the original order; an empty input gives an empty list.
     */
    public static List removeDuplicateWithOrder(List<String> list) {
        Set<String> set = new HashSet<>();
        List<String> newList = new ArrayList<>();
        for (Iterator<String> iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add((String) element)) {
                newList.add((String) element);
            }
        }
        return newList;
    }


    public void initClearDialog() {
        DialogUtils.selectDialog(mContext, "温馨提示", "是否清空搜索记录？", (dialog, v) -> {
            // Clearing stores an empty string under the key, which getHis treats as no history and
            // hides the section.
            mCache.put(SEARCH, "");
            getHis();
            dialog.dismiss();
        }).show();
    }
}
