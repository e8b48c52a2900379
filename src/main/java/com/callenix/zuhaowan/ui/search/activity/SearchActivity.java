/*
 * Shows a general search screen with hot keywords in a grid and a history list stored as
 * comma-separated text under the ACache key "search1". initData fills the grid with built-in hot
 * words, loads history and calls SearchPresenter; when loadData(keys, values) is called, the
 * values replace the hot words and both lists are kept so a tapped word can be matched to its key.
 * Tapping a hot word, or pressing the search icon, opens RentActivity with the tab and keyword,
 * plus an "lh" key when the keyword matches one, and finishes. Tapping a history row only fills
 * the search box, and the progress and toast methods serve the SearchView interface.
 */
package com.callenix.zuhaowan.ui.search.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.SearchHotAdapter;
import com.callenix.zuhaowan.adapter.SerachHistoryAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.rent.activity.RentActivity;
import com.callenix.zuhaowan.ui.search.presenter.SearchPresenter;
import com.callenix.zuhaowan.ui.search.view.SearchView;
import com.callenix.zuhaowan.utils.ACache;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.torlara.progressdialog.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SearchActivity extends BaseActivity implements SearchView, View.OnClickListener {

    private ImageView iv_back;
    private GridView grid_hot;
    private ListView lv_history;
    private List<String> listHot;
    private List<String> listHistory;
    private SearchHotAdapter hotAdapter;
    private Map<String, String> hotMap = new HashMap<>();
    private SearchPresenter presenter;
    private ImageView iv_search;
    private EditText et_search;
    private int tab;
    private ACache mCache;
    private TextView tv_clear;
    //key-value
    private List<String> keyList;
    private List<String> valuelist;
    private KProgressHUD hud;
    /**
     * Starts as "" so the TextUtils.isEmpty check fails until a hot word with a key has been
     * tapped; lh_value stays null until then.
     */
    private String lh="";
    private String lh_value;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_search);
    }

    @Override
    public void initViews() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        grid_hot = (GridView) findViewById(R.id.grid_hot);
        lv_history = (ListView) findViewById(R.id.lv_history);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        et_search = (EditText) findViewById(R.id.et_search);
        tv_clear = (TextView) findViewById(R.id.tv_clear);
    }

    @Override
    public void initData() {
        presenter = new SearchPresenter(this);
        tab = getIntent().getIntExtra("tab", 0);
        mCache = ACache.get(this);
        getData();
        getHis();
        // The adapter wraps this listHot instance, which is why loadData clears and refills it
        // instead of assigning a new list.
        hotAdapter = new SearchHotAdapter(this, listHot);
        grid_hot.setAdapter(hotAdapter);
        Map<String, String> params = new HashMap<>();
        // The presenter is called with an empty parameter map.
        presenter.loadData(params);
    }

    @Override
    public void initListeners() {
        iv_back.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        tv_clear.setOnClickListener(this);
        grid_hot.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                et_search.setText(listHot.get(position));
                // Before loadData has run both lists are null and no key is recorded, so the
                // built-in words are sent without "lh".
                if(keyList!=null && valuelist!=null){
                    lh=keyList.get(position);
                    lh_value=valuelist.get(position);
                }
                Intent intent = new Intent(SearchActivity.this, RentActivity.class);
                intent.putExtra("from", "search");
                intent.putExtra("gameId", 0);
                intent.putExtra("tab", tab);
                intent.putExtra("keyWords", listHot.get(position));
                // isEmpty(lh) is checked first so lh_value, null until a key is recorded, is never
                // dereferenced. For a tapped item lh_value is the same text as the keyword, so the
                // key is forwarded whenever one exists.
                if (!TextUtils.isEmpty(lh) && lh_value.equals(listHot.get(position))){
                    intent.putExtra("lh", lh);
                }
                startActivity(intent);
                finish();
            }
        });
        lv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                et_search.setText(listHistory.get(position));
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                String name = et_search.getText().toString();

                // Only non-empty text is recorded in history, but an empty search still opens
                // RentActivity with an empty keyword.
                if (!TextUtils.isEmpty(name)){
                    if (mCache.getAsString("search1") == null) {
                        mCache.put("search1", name);
                    } else if (mCache.getAsString("search1").equals("")) {
                        mCache.put("search1", name);
                    } else {
                        // The newest term goes first, so stored "a,b" plus "c" becomes "c,a,b";
                        // getHis then removes duplicates and caps the display at 20.
                        String s = name + "," + mCache.getAsString
                                ("search1");
                        mCache.put("search1", s);
                    }
                    getHis();
                }
                Intent intent = new Intent(SearchActivity.this, RentActivity.class);
                intent.putExtra("from", "search");
                intent.putExtra("gameId", 0);
                intent.putExtra("tab", tab);
                intent.putExtra("keyWords", name);
                // lh is assigned only in the hot-word handler, and the extra goes out here only
                // when that recorded value equals the typed text exactly.
                if (!TextUtils.isEmpty(lh) && lh_value.equals(name)){
                    intent.putExtra("lh", lh);
                }
                startActivity(intent);
                finish();
                break;
            case R.id.tv_clear:
                // Storing "" rather than leaving the entry makes getHis rebuild an empty list and
                // reset the adapter, so the list visibly clears.
                mCache.put("search1", "");
                getHis();
                break;
        }
    }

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
     * Same parsing, duplicate removal and 20-item display cap as the rent-out order search, but
     * shown in a ListView.
     */
    private void getHis() {
        listHistory = new ArrayList<>();
        String his = mCache.getAsString("search1");
        if (his != null) {
            if (his.contains(",")) {
                String[] strings = his.split(",");
                for (int x = 0; x < strings.length; x++) {
                    listHistory.add(strings[x]);
                }
            } else {
                if (his.length() > 0) {
                    listHistory.add(his);
                }
            }
            //去重复
            listHistory = removeDuplicateWithOrder(listHistory);
            // 限制历史记录数量
            if (listHistory.size() > 20) {
                listHistory = listHistory.subList(0, 20);
            }
            SerachHistoryAdapter adapter = new SerachHistoryAdapter(this, listHistory);
            lv_history.setAdapter(adapter);
        }
    }

    public static List removeDuplicateWithOrder(List<String> list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        return newList;
    }

    @Override
    public void loadData(List<String> keyList, List<String> valuelist) {
        this.keyList=keyList;
        this.valuelist=valuelist;
        // Index i of listHot now matches index i of keyList and valuelist, which the hot-item
        // click relies on.
        listHot.clear();
        for (int i = 0; i < valuelist.size(); i++) {
            listHot.add(valuelist.get(i).toString());
        }
        hotAdapter.notifyDataSetChanged();
    }

    @Override
    public void showProgress() {
        // A new HUD is created on each call; hideProgress dismisses only the most recent one, and
        // only if it is showing.
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void showToastMsg(String msg) {
        ToastUtils.shortToast(this, msg);
    }


}
