/*
 * Runs a keyword search screen: it prefills the box from the caller's extras and shows a fixed
 * list of hot tags, which the presenter's doLoadData later replaces. It also shows up to 20 past
 * searches, kept as one comma-separated string under the cache key searchbuy. A typed search, a
 * hot tag tap and a history tag tap all end the same way. The keyword goes into the shared
 * mIntent, and the from extra picks the exit: result 1 for freecost, RESULT_OK for rent, or
 * opening RentActivity for home, before the screen finishes. doSearch prepends to the history and
 * the clear dialog empties it, while getHis rebuilds the history list and its adapter from the
 * cache each time it runs.
 */
package com.callenix.zuhaowan.ui.search.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.library.utils.L;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.rent.view.RentActivity;
import com.callenix.zuhaowan.ui.search.contract.SearchContract;
import com.callenix.zuhaowan.ui.search.presenter.SearchPresenter;
import com.callenix.zuhaowan.utils.ACache;
import com.callenix.zuhaowan.utils.DialogUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Describe 搜索页
 */

public class SearchActivity extends VMVPActivity<SearchPresenter> implements SearchContract.View, View.OnClickListener {
    private LinearLayout ll_head;
    private ImageView img_title_bar_left;
    private LinearLayout ll_rent_search;
    private EditText et_search;
    private TextView tv_search;
    private TagFlowLayout hot_flowlayout;
    private ImageView iv_clear;
    private TagFlowLayout history_flowlayout;

    /**
     * Caller tag read in loadData; "freecost", "rent" and "home" choose how a search ends, and any
     * other value only finishes the screen.
     */
    private String from;
    private String gameId;
    /**
     * Forwarded as the zoneId extra only when MatcherUtils reports it non-empty.
     */
    private String serviceId;
    private String keyWords;
    private TagAdapter<String> hotAdapter;
    private TagAdapter<String> historyAdapter;
    private List<String> listHot;
    private LayoutInflater mInflater;
    private List<String> listHistory;
    private ACache mCache;
    /**
     * One intent reused by every exit path; it is created at the end of loadData.
     */
    private Intent mIntent;
    /**
     * Id of the chosen hot keyword, sent as the lh extra only when non-empty.
     */
    private String lh = "";
    private int REQUEST_RENT_SEARCH = 0;//租号搜索页
    /**
     * Passed to setResult as the result code when from is freecost.
     */
    private int REQUEST_RENTFREE_SEARCH = 1;//申请免费搜索页
    private int REQUEST_HOME_SEARCH = 3;//首页
    /**
     * Filled by doLoadData as parallel lists of ids and display names, so one hot tag position
     * indexes both.
     */
    private List<String> keyList;
    private List<String> valuelist;
    private String lh_value;

    @Override
    public int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ll_head = (LinearLayout) findViewById(R.id.ll_head);
        img_title_bar_left = (ImageView) findViewById(R.id.img_title_bar_left);
        ll_rent_search = (LinearLayout) findViewById(R.id.ll_rent_search);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_search = (TextView) findViewById(R.id.tv_search);
        hot_flowlayout = (TagFlowLayout) findViewById(R.id.hot_flowlayout);
        iv_clear = (ImageView) findViewById(R.id.iv_clear);
        history_flowlayout = (TagFlowLayout) findViewById(R.id.history_flowlayout);


    }

    @Override
    public void loadData() {
        super.loadData();
        // All four extras may be absent, leaving the fields null; setText with null keyWords
        // leaves the box empty.
        from = getIntent().getStringExtra("from");
        gameId = getIntent().getStringExtra("gameId");
        serviceId = getIntent().getStringExtra("serviceId");
        keyWords = getIntent().getStringExtra("keyWords");
        et_search.setText(keyWords);
        // If the cache cannot be opened the screen is finished and mCache stays null; getHis
        // checks for that.
        try {
            mCache = ACache.get(this);
        } catch (Exception e) {
            L.e(e);
            showToastMsg("初始化数据化异常，请重试");
            finish();
        }

        mInflater = LayoutInflater.from(mContext);
        //数据初始化
        getData();//初始化热门搜索数据
        getHis();//初始化历史搜索数据
        hotAdapter = new TagAdapter<String>(listHot) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {

                TextView tv = (TextView) mInflater.inflate(R.layout.textview_search,
                        history_flowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        hot_flowlayout.setAdapter(hotAdapter);

        // Hot keywords are requested with an empty parameter map; the results come back through
        // doLoadData.
        HashMap<String, Object> paramsHttpMap = new HashMap<>();
        ((SearchPresenter) getPresenter()).loadData(Api.GET_HOT_SEARCH, paramsHttpMap);
        initListeners();//事件绑定
        mIntent = new Intent();
    }

    public void initListeners() {
        img_title_bar_left.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        // Returning false leaves the editor's own handling of the action in place after the search
        // starts.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch();//执行搜索
            }
            return false;
        });
        hot_flowlayout.setOnTagClickListener((view, position, parent) -> {
            et_search.setText(listHot.get(position));
            // keyList and valuelist stay null until doLoadData runs. Until then a tap on a default
            // hot tag leaves lh at its previous value and takes lh_value from the tag itself.
            if (keyList != null && valuelist != null) {
                lh = keyList.get(position);//关键字id
                lh_value = valuelist.get(position);//关键字名称
            } else {
                lh_value = listHot.get(position);
            }
            // The display name goes out as keyWords, while the id goes out separately as lh.
            mIntent.putExtra("keyWords", lh_value);
            if ("freecost".equals(from)) {
                setResult(REQUEST_RENTFREE_SEARCH, mIntent);
            } else if ("rent".equals(from)) {
                if (!TextUtils.isEmpty(lh)) {
                    mIntent.putExtra("lh", lh);
                }

                mIntent.putExtra("gameId", gameId);
                if (!MatcherUtils.isEmpty(serviceId)) {
                    mIntent.putExtra("zoneId", serviceId);
                }
                setResult(RESULT_OK, mIntent);
            } else if ("home".equals(from)) {
                if (!TextUtils.isEmpty(lh)) {
                    mIntent.putExtra("lh", lh);
                }
                mIntent.putExtra("gameId", gameId);
                if (!MatcherUtils.isEmpty(serviceId)) {
                    mIntent.putExtra("zoneId", serviceId);
                }
                mIntent.setClass(mContext, RentActivity.class);
                startActivity(mIntent);//传递给租号页

            }
            JSONObject object = new JSONObject();
            try {
                object.put("关键字", lh_value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // finish runs after every branch, so any hot tag tap closes the screen.
            finish();

            return true;
        });
        // History taps never change lh; they send the tag text itself as keyWords.
        history_flowlayout.setOnTagClickListener((view, position, parent) -> {
            et_search.setText(listHistory.get(position));
            mIntent.putExtra("keyWords", listHistory.get(position));
            if ("freecost".equals(from)) {
                setResult(REQUEST_RENTFREE_SEARCH, mIntent);
            } else if ("rent".equals(from)) {
                if (!TextUtils.isEmpty(lh)) {
                    mIntent.putExtra("lh", lh);
                }

                mIntent.putExtra("gameId", gameId);
                if (!MatcherUtils.isEmpty(serviceId)) {
                    mIntent.putExtra("zoneId", serviceId);
                }
                setResult(RESULT_OK, mIntent);
            } else if ("home".equals(from)) {
                if (!TextUtils.isEmpty(lh)) {
                    mIntent.putExtra("lh", lh);
                }
                mIntent.putExtra("gameId", gameId);
                if (!MatcherUtils.isEmpty(serviceId)) {
                    mIntent.putExtra("zoneId", serviceId);
                }
                mIntent.setClass(mContext, RentActivity.class);
                startActivity(mIntent);//传递给租号页

            }
            JSONObject object = new JSONObject();
            try {
                object.put("关键字", listHistory.get(position));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            finish();
            return true;
        });
    }

    /**
     * 搜索
     */
    private void doSearch() {
        String keyword = et_search.getText().toString().trim();
        // History is stored newest first: with searchbuy "a,b" and keyword "c" the stored value
        // becomes "c,a,b". An empty keyword is written only when no history exists yet; otherwise
        // the stored string is left unchanged.
        if (mCache.getAsString("searchbuy") == null) {
            mCache.put("searchbuy", keyword);
        } else {
            if (mCache.getAsString("searchbuy").equals("")) {
                mCache.put("searchbuy", keyword);
            } else if (!keyword.isEmpty()) {
                String newHistory = keyword + "," + mCache.getAsString("searchbuy");
                mCache.put("searchbuy", newHistory);
            }
        }
        // getHis re-reads the cache so the history tags match the new value.
        getHis();//刷新历史记录
        mIntent.putExtra("keyWords", keyword);
        // The exit branches are the same as in the two tag listeners.
        if ("freecost".equals(from)) {
            setResult(REQUEST_RENTFREE_SEARCH, mIntent);
        } else if ("rent".equals(from)) {
            if (!TextUtils.isEmpty(lh)) {
                mIntent.putExtra("lh", lh);
            }

            mIntent.putExtra("gameId", gameId);
            if (!MatcherUtils.isEmpty(serviceId)) {
                mIntent.putExtra("zoneId", serviceId);
            }
            setResult(RESULT_OK, mIntent);
        } else if ("home".equals(from)) {
            if (!TextUtils.isEmpty(lh)) {
                mIntent.putExtra("lh", lh);
            }
            mIntent.putExtra("gameId", gameId);
            if (!MatcherUtils.isEmpty(serviceId)) {
                mIntent.putExtra("zoneId", serviceId);
            }
            mIntent.setClass(mContext, RentActivity.class);
            startActivity(mIntent);//传递给租号页
        }
        JSONObject object = new JSONObject();
        try {
            object.put("关键字", keyword);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        finish();
    }

    /**
     * Fills listHot with the default hot tags shown until the server list arrives.
     */
    private void getData() {
        listHot = new ArrayList<>();
        listHot.add("多英雄");
        listHot.add("爆破号");
        listHot.add("高段位");
        listHot.add("生化号");
        listHot.add("多V");
        listHot.add("多皮肤");
        listHot.add("高性价比");
        listHot.add("1元");
        listHot.add("王者");
    }

    /**
     * Rebuilds listHistory from the cache and installs a new adapter. With no cache or no stored
     * value it returns early and leaves the current adapter in place.
     */
    private void getHis() {
        listHistory = new ArrayList<>();
        String searchStr = null;
        if (mCache != null) {
            searchStr = mCache.getAsString("searchbuy");
        }
        if (searchStr == null) {
            return;
        }
        // split drops trailing empty strings, and only the first 30 pieces are kept before
        // duplicates are removed. Example: "c,a,c,b" gives [c, a, c, b], then [c, a, b].
        if (searchStr.contains(",")) {
            String[] array = searchStr.split(",");
            if (array == null) {
                return;
            } else {
                int len = array.length > 30 ? 30 : array.length;
                for (int i = 0; i < len; i++) {
                    listHistory.add(array[i]);
                }
            }
        } else {
            // An empty stored string adds nothing. After a clear, the adapter is therefore set
            // with an empty list and the history tags disappear.
            if (searchStr.length() > 0) {
                listHistory.add(searchStr);
            }
        }
        listHistory = removeDuplicateWithOrder(listHistory);
        // Lists over 20 are cut to their first 20 entries.
        // subList returns a view backed by the deduplicated list.
        if (listHistory.size() > 20) {
            listHistory = listHistory.subList(0, 20);
        }
        historyAdapter = new TagAdapter<String>(listHistory) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.textview_search,
                        history_flowlayout, false);
                tv.setText(s);
                return tv;
            }
        };
        history_flowlayout.setAdapter(historyAdapter);
    }


    //ArrayList去重
    public static List removeDuplicateWithOrder(List<String> list) {
        Set<String> set = new HashSet<String>();
        List<String> newList = new ArrayList<String>();
        for (String element : list) {
            if (set.add(element)) {
                newList.add(element);
            }
        }
        return newList;
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    /**
     * The clear button only opens a confirmation dialog; history is emptied once the user
     * confirms.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_title_bar_left:
                finish();
                break;
            case R.id.tv_search:
                doSearch();//搜索
                break;
            case R.id.iv_clear:
                initClearDialog();
            default:
                break;
        }
    }


    @Override
    public void doLoadData(List<String> keyList, List<String> valuelist) {
        this.keyList = keyList;//将关键字数组赋值给全局--获取选中关键字id
        this.valuelist = valuelist;
        listHot.clear();
        for (int i = 0; i < valuelist.size(); i++) {
            listHot.add(valuelist.get(i));//热门搜索替换为接口返回的关键字
        }
        hotAdapter.notifyDataChanged();
    }

    public void initClearDialog() {
        // Clearing stores an empty string rather than removing the key, so getHis shows no tags
        // and doSearch starts the history again from the next keyword.
        DialogUtils.selectDialog(mContext, "温馨提示", "是否清空搜索记录？", (dialog, v) -> {
                mCache.put("searchbuy", "");
                getHis();
                dialog.dismiss();
        }).show();
    }

}
