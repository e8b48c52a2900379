/*
 * Order search screen that keeps recent keywords in a disk cache under one key, as a single
 * comma-joined string with the newest first. initData reads the launching intent and fills the
 * history grid. Tapping an entry only copies it into the text field. The search icon or the
 * keyboard search action records the keyword, opens the order list screen with a title-dependent
 * order type and endpoint, and closes this screen. Clearing empties the cached string and reloads
 * the grid.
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

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.SerachHistoryAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.ui.mine.activity.MyLeaseOrdersActivity;
import com.callenix.zuhaowan.utils.ACache;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class OrdersSearchActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_search;
    private ImageView iv_back;
    private GridView gv_history;
    private ImageView iv_search;
    private TextView tv_clear;
    private List<String> listHistory;
    private ACache mCache;
    private String title;
    private int tab;
    private int ordertype;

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
        // The intent must carry an "ordertype" extra stored as an Integer. The cast unboxes it, so
        // a missing extra or extras bundle throws here instead of defaulting the way "tab" does.
        ordertype = (int) getIntent().getExtras().get("ordertype");
        title = getIntent().getStringExtra("title");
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
                et_search.setText(listHistory.get(position));
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                }
                // Returning false leaves the event unconsumed, so default editor-action handling
                // still runs after the search.
                return false;
            }
        });
    }


    /**
     * Rebuilds listHistory as a fresh list from the cached string: split on commas, keep the first
     * copy of each keyword, cap at 20, rebind the grid. Example: "b,a,b" gives [b, a]. A null
     * cache leaves the list empty and skips rebinding. An empty string also gives an empty list
     * but does rebind, which is how clearing empties the grid.
     */
    private void getHis() {
        listHistory = new ArrayList<String>();
        String his = mCache.getAsString("search2");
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
            listHistory = removeDuplicateWithOrder(listHistory);
            if (listHistory.size() > 20) {
                // subList is a view holding the first 20 entries, which are the newest because
                // searches are prepended.
                listHistory = listHistory.subList(0, 20);
            }
            SerachHistoryAdapter adapter = new SerachHistoryAdapter(this, listHistory);
            gv_history.setAdapter(adapter);
        }
    }


    /**
     * Keeps the first occurrence of each string in encounter order; HashSet.add returns false for
     * a repeat, which is then skipped. Example: [x, y, x] becomes [x, y].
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
                OrdersSearchActivity.this.finish();
                break;
            case R.id.iv_search:
                doSearch();
                break;
            case R.id.tv_clear:
                mCache.put("search2", "");
                getHis();
                break;
        }
    }

    private void doSearch() {
        String name;
        name = et_search.getText().toString();
        // An absent or empty history is replaced by the keyword as typed, even an empty one.
        // Otherwise only a non-empty keyword is prepended with a comma, putting the newest search
        // first.
        if (mCache.getAsString("search2") == null) {
            mCache.put("search2", name);
        } else if (mCache.getAsString("search2").equals("")) {
            mCache.put("search2", name);
        } else if (name.length() > 0) {
            String s = name + "," + mCache.getAsString("search2");
            mCache.put("search2", s);
        }
        getHis();
        Intent mIntent = new Intent(this, MyLeaseOrdersActivity.class);
        // The title from the launching intent picks the order type and endpoint. A title matching
        // none of the three leaves those extras unset and forwards only ordertype, tab and
        // keywords.
        if ("租赁订单".equals(title)) {
            mIntent.putExtra("title", "租赁订单");
            mIntent.putExtra("type", 1);
            mIntent.putExtra("url", Api.POST_ORDER_RENT);
        } else if ("预约订单".equals(title)) {
            mIntent.putExtra("title", "预约订单");
            mIntent.putExtra("type", 2);
            mIntent.putExtra("url", Api.POST_ORDET_BESPEAK);
        } else if ("今日订单".equals(title)) {
            mIntent.putExtra("title", "今日订单");
            mIntent.putExtra("type", 0);
            mIntent.putExtra("url", Api.POST_ORDER_RENT_TODAY);
        }
        mIntent.putExtra("ordertype", ordertype);
        mIntent.putExtra("tab", tab);
        mIntent.putExtra("keyWords", name);
        startActivity(mIntent);
        finish();
    }

}
