/*
 * Keyword search for the rented-out accounts list that follows the same history flow under its own
 * cache key, so its history stays apart from the order search. Keywords live in the disk cache as
 * one comma-joined string, newest first, and the grid shows up to 20 distinct ones. A search
 * records the keyword, starts the accounts list screen with the current tab and keyword, and
 * finishes this activity.
 */
package com.callenix.zuhaowan.ui.search.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.SerachHistoryAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.mine.activity.MyRentOutAccountsListActivity;
import com.callenix.zuhaowan.utils.ACache;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RentOutAccountsSearch extends BaseActivity implements View.OnClickListener {

    private EditText et_search;
    private ImageView iv_back;
    private GridView gv_history;
    private ImageView iv_search;
    private TextView tv_clear;
    private List<String> listHistory;
    private ACache mCache;
    private int tab;

    private String ACTION_NAME = "搜索订单";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_order_search);
    }

    @Override
    public void initViews() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        et_search = (EditText) findViewById(R.id.et_search);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        gv_history = (GridView) findViewById(R.id.gv_history);
        tv_clear = (TextView) findViewById(R.id.tv_clear);
    }

    @Override
    public void initData() {
        // The tab index defaults to 0 when the launching intent lacks it, and is forwarded
        // unchanged to the results screen.
        tab = getIntent().getIntExtra("tab", 0);
        mCache = ACache.get(this);
        getHis();
        SerachHistoryAdapter adapter = new SerachHistoryAdapter(this, listHistory);
        gv_history.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        iv_back.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        tv_clear.setOnClickListener(this);
        gv_history.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a history entry only fills the text field; the user still has to trigger
                // the search.
                et_search.setText(listHistory.get(position));
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                }
                return false;
            }
        });
    }


    private void getHis() {
        listHistory = new ArrayList<String>();
        // Entries are split on commas, so a keyword that itself contains a comma comes back as
        // several entries.
        String his = mCache.getAsString("searchAccountsOutOrder");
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
            // Duplicates collapse to their first, newest occurrence before the 20-entry cap
            // applies, so the cap counts distinct keywords.
            listHistory = removeDuplicateWithOrder(listHistory);
            if (listHistory.size() > 20) {
                listHistory = listHistory.subList(0, 20);
            }
            SerachHistoryAdapter adapter = new SerachHistoryAdapter(this, listHistory);
            gv_history.setAdapter(adapter);
        }
    }


    /**
     * Order-preserving dedup: [b, a, b] yields [b, a]. Results go into a new list, and the input
     * is only iterated.
     */
    public static List removeDuplicateWithOrder(List<String> list) {
        Set<String> set = new HashSet<>();
        List<String> newList = new ArrayList<>();
        for (Iterator<String> iter = list.iterator(); iter.hasNext(); ) {
            String element = iter.next();
            if (set.add(element)) {
                newList.add(element);
            }
        }
        return newList;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                RentOutAccountsSearch.this.finish();
                break;
            case R.id.iv_search:
                doSearch();
                break;
            case R.id.tv_clear:
                // Storing an empty string, not removing the key, makes getHis take its
                // empty-string path, which rebinds the grid to an empty list.
                mCache.put("searchAccountsOutOrder", "");
                getHis();
                break;
        }
    }

    private void doSearch() {
        String name;
        name = et_search.getText().toString();
        // With no history or an empty one, the keyword is stored as is. Otherwise a non-empty
        // keyword is prepended, so "c" onto "b,a" gives "c,b,a". An empty keyword against existing
        // history leaves the string unchanged.
        if (mCache.getAsString("searchAccountsOutOrder") == null) {
            mCache.put("searchAccountsOutOrder", name);
        } else if (mCache.getAsString("searchAccountsOutOrder").equals("")) {
            mCache.put("searchAccountsOutOrder", name);
        } else if (name.length() > 0) {
            String s = name + "," + mCache.getAsString("searchAccountsOutOrder");
            mCache.put("searchAccountsOutOrder", s);
        }
        getHis();
        // The results screen receives the tab and the keyword, which may be empty.
        Intent mIntent = new Intent(this, MyRentOutAccountsListActivity.class);
        mIntent.putExtra("tab", tab);
        mIntent.putExtra("keyWords", name);
        startActivity(mIntent);
        finish();
    }

}
