/*
 * Lets the user search their rent-out orders by keyword, keeping a comma-separated history of past
 * terms in the ACache entry "searchRentOutOrder". initData reads the tab to return to and loads
 * the history into the grid, and tapping a history item only copies it into the search box. A
 * search from the search icon or the keyboard's search key records the term, opens
 * MyRentOutOrdersListActivity with the tab and keyword, and finishes this screen. The clear link
 * blanks the stored history and reloads the now empty grid.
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
import com.callenix.zuhaowan.ui.mine.activity.MyRentOutOrdersListActivity;
import com.callenix.zuhaowan.utils.ACache;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RentOutOrderSearch extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private EditText et_search;
    private ImageView iv_search;
    private GridView gv_history;
    private List<String> listHistory;
    /**
     * Tab index from the launching Intent (default 0), passed unchanged to the results screen.
     */
    private int tab;
    private ACache mCache;
    private TextView tv_clear;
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
        tab = getIntent().getIntExtra("tab", 0);
        mCache = ACache.get(this);
        // getHis needs mCache set first. It only sets an adapter when history exists, so the next
        // lines set one anyway and the grid has an adapter even when nothing has ever been stored.
        getHis();
        SerachHistoryAdapter adapter = new SerachHistoryAdapter(this, listHistory);
        gv_history.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        iv_back.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        tv_clear.setOnClickListener(this);
        gv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Only fills the box; the user still has to start the search.
                et_search.setText(listHistory.get(position));
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                }
                // Returning false leaves the editor action unconsumed, after doSearch has already
                // started the results screen.
                return false;
            }
        });
    }

    /**
     * Rebuilds listHistory from the stored string, newest first because doSearch prepends. When
     * nothing is stored the adapter is left alone, while a stored "" gives an empty list, which is
     * how clearing empties the grid.
     */
    private void getHis() {
        listHistory = new ArrayList<>();
        String his = mCache.getAsString("searchRentOutOrder");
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
                // The cap applies to what is shown; the stored string is not shortened here, and
                // subList returns a view of the deduplicated list.
                listHistory = listHistory.subList(0, 20);
            }
            SerachHistoryAdapter adapter = new SerachHistoryAdapter(this, listHistory);
            gv_history.setAdapter(adapter);
        }
    }

    /**
     * Keeps the first occurrence of each string in order, using the HashSet's add result as the
     * "seen before" test. For example, [b, a, b] becomes [b, a], so the most recent use of a term
     * keeps its place.
     */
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                doSearch();
                break;
            case R.id.tv_clear:
                mCache.put("searchRentOutOrder", "");
                getHis();
                break;
        }
    }

    private void doSearch() {
        String name = et_search.getText().toString();
        // An absent or empty history is replaced by the typed text as it is. Otherwise the text is
        // prepended only if non-empty, so stored "a,b" plus "c" gives "c,a,b".
        if (mCache.getAsString("searchRentOutOrder") == null) {
            mCache.put("searchRentOutOrder", name);
        } else if (mCache.getAsString("searchRentOutOrder").equals("")) {
            mCache.put("searchRentOutOrder", name);
        } else if (name.length() > 0) {
            String s = name + "," + mCache.getAsString
                    ("searchRentOutOrder");
            mCache.put("searchRentOutOrder", s);
        }
        getHis();
        Intent mIntent = new Intent(RentOutOrderSearch.this, MyRentOutOrdersListActivity.class);
        mIntent.putExtra("tab", tab);
        mIntent.putExtra("keyWords", name);
        startActivity(mIntent);
        finish();
    }

}
