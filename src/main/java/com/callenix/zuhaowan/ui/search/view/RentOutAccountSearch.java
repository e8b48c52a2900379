/*
 * Search screen for the user's rented-out accounts. The user picks a key type from a popup (shelf
 * number, role name or title) and types text, then is sent to MyRentAccountActivity with the tab,
 * the keywords and a numeric keyType. Each search is added to the front of a history list cached
 * in ACache under "searchAccountsOutOrder" as maps holding "name" and "position". getHis reloads
 * that list, drops duplicates and shows it as tags. Tapping a tag restores its text and key type;
 * listHistory and listHistoryPosition are filled in step, so one tag position indexes both.
 */
package com.callenix.zuhaowan.ui.search.view;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.KeyTypeLPWAdapter;
import com.callenix.zuhaowan.base.VBaseActivity;
import com.callenix.zuhaowan.ui.leasemine.view.MyRentAccountActivity;
import com.callenix.zuhaowan.utils.ACache;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 搜索我的出租
 */
public class RentOutAccountSearch extends VBaseActivity implements View.OnClickListener {
    ImageView iv_back;
    TextView tv_keyType;
    EditText et_search;
    ImageView iv_search, iv_clear;
    TagFlowLayout history_flowlayout;
    private TagAdapter<String> historyAdapter;
    private LayoutInflater mInflater;
    private ListPopupWindow lpw;
    private List<String> lists;
    private KeyTypeLPWAdapter lpwAdapter;
    private List<String> listHistory;
    /**
     * Popup positions of the history entries, parallel to listHistory.
     */
    private List<Integer> listHistoryPosition;
    private String ACTION_NAME = "搜索订单";
    private int tab;//当前tab
    /**
     * Sent as the keyType extra; the value 2 matches popup position 0, which is the initial
     * selection.
     */
    private int keyType = 2;

    private ACache mCache;

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_search;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_keyType = (TextView) findViewById(R.id.tv_keyType);
        et_search = (EditText) findViewById(R.id.et_search);
        iv_search = (ImageView) findViewById(R.id.iv_search);
        iv_clear = (ImageView) findViewById(R.id.iv_clear);
        history_flowlayout = (TagFlowLayout) findViewById(R.id.history_flowlayout);

        // Defaults to 0 when no tab is passed, and is forwarded unchanged to the results page.
        tab = getIntent().getIntExtra("tab", 0);
        et_search.setHint("货架号");
        mCache = ACache.get(this);
        mInflater = LayoutInflater.from(mContext);
        getHis();
        lists = new ArrayList<>();
        lists.add("货架号");
        lists.add("角色名");
        lists.add("标题");
        // The popup is anchored under tv_keyType; being modal, it takes touches until an item is
        // chosen or it is dismissed.
        lpw = new ListPopupWindow(this);
        lpw.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bg_keytype));
        lpwAdapter = new KeyTypeLPWAdapter(this, lists);
        lpw.setAdapter(lpwAdapter);
        lpw.setAnchorView(tv_keyType);
        lpw.setModal(true);
        lpw.setWidth(ActionBar.LayoutParams.WRAP_CONTENT);
        lpw.setOnItemClickListener((parent, view, position, id) -> {
            //设置选择的类型
            positionToKeyType(position);
            lpwAdapter.setSeclection(position);
            lpwAdapter.notifyDataSetChanged();
            lpw.dismiss();
        });
        // Starts with position 0 selected, matching keyType 2 and the hint set above.
        lpwAdapter.setSeclection(0);
        lpwAdapter.notifyDataSetChanged();
        initListeners();
    }

    private void getHis() {
        listHistory = new ArrayList<>();
        listHistoryPosition = new ArrayList<>();
        // When nothing has been stored, this returns with both lists empty and attaches no
        // adapter.
        List<Map<String, String>> historys = (List<Map<String, String>>) mCache.getAsObject("searchAccountsOutOrder");
        if (historys == null) {
            return;
        }
        if (historys.size() > 0) {
            // With more than 30 entries, subList(0, 30) keeps the first 30.
            if (historys.size() > 30) {
                historys = historys.subList(0, 30);
            }
            // Duplicates are dropped before the limit, so up to 20 distinct entries are shown.
            List<Map<String, String>> filterHis = removeDuplicateWithOrder(historys);
            if (filterHis.size() > 20) {
                filterHis = filterHis.subList(0, 20);
            }

            for (int i = 0; i < filterHis.size(); i++) {
                // Positions were stored as strings by doSearch and are parsed back to integers
                // here.
                listHistory.add(filterHis.get(i).get("name"));
                listHistoryPosition.add(Integer.valueOf(filterHis.get(i).get("position")));
            }
        }
        // A new adapter is built on every call, so the tags show the freshly rebuilt lists.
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

    /**
     * Keeps the first occurrence of each element in its original order. Equality comes from the
     * elements' equals and hashCode, so two history maps count as one only when both name and
     * position match; "abc" at position 0 and "abc" at position 1 are both kept.
     */
    public static List removeDuplicateWithOrder(List list) {
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Iterator iter = list.iterator(); iter.hasNext(); ) {
            Object element = iter.next();
            if (set.add(element))
                newList.add(element);
        }
        return newList;
    }

    public void initListeners() {
        iv_back.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        // tv_clear has no field and is looked up directly; it shares the clear action with
        // iv_clear.
        findViewById(R.id.tv_clear).setOnClickListener(this);
        tv_keyType.setOnClickListener(this);
        //点击历史记录
        history_flowlayout.setOnTagClickListener((view, position, parent) -> {
            et_search.setText(listHistory.get(position));
            // Restoring the key type makes the next search use the field that the entry was
            // searched with.
            positionToKeyType(listHistoryPosition.get(position));
            return true;
        });
        //editText点击搜索
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch();
            }
            return false;
        });
    }

    /**
     * 搜索
     */
    private void doSearch() {
        Map<String, String> map = new HashMap<>();
        String keyWords = et_search.getText().toString();
        // The popup selection is stored as text so that getHis can restore the key type later.
        map.put("position", lpwAdapter.getSeclection() + "");
        map.put("name", keyWords);
        // The first search creates the list. Later searches insert at index 0, so the newest entry
        // comes first, and the first-30 and first-20 cuts in getHis keep the most recent entries.
        if (mCache.getAsObject("searchAccountsOutOrder") == null) {
            List<Map<String, String>> history = new ArrayList<>();
            history.add(map);
            mCache.put("searchAccountsOutOrder", (Serializable) history);
        } else {
            List<Map<String, String>> history = (List<Map<String, String>>) mCache.getAsObject("searchAccountsOutOrder");
            history.add(0, map);
            mCache.put("searchAccountsOutOrder", (Serializable) history);
        }

        // The tags are rebuilt before the results page opens and this screen finishes.
        getHis();
        goToPage(keyWords);
        finish();
    }

    private void goToPage(String keyWords) {
        Intent intent = new Intent(this, MyRentAccountActivity.class);
        // The results page receives the tab, the keywords and the keyType chosen through
        // positionToKeyType.
        intent.putExtra("tab", tab);
        intent.putExtra("keyWords", keyWords);
        intent.putExtra("keyType", keyType);
        startActivity(intent);
    }

    /**
     * 将选择列表的位置转成keyType
     *
     * @param position
     */
    private void positionToKeyType(int position) {
        lpwAdapter.setSeclection(position);
        // Example: position 1 gives keyType 3 and the text "角色名". A position outside 0–2 leaves
        // keyType and the texts unchanged.
        switch (position) {

            case 0:
                keyType = 2;
                tv_keyType.setText("货架号");
                et_search.setHint("货架号");
                break;
            case 1:
                keyType = 3;
                tv_keyType.setText("角色名");
                et_search.setHint("角色名");
                break;
            case 2:
                keyType = 4;
                tv_keyType.setText("标题");
                et_search.setHint("标题");
                break;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back resets keyType to 2 and opens the results page with an empty keyword
                // instead of only closing this screen.
                keyType = 2;
                goToPage("");
                finish();
                break;
            case R.id.tv_keyType:
                // The popup is not shown for an activity that is already finishing.
                if (lpw != null && !isFinishing()) {
                    lpw.show();
                }
                break;
            case R.id.iv_search:
                doSearch();
                break;
            case R.id.iv_clear:
            case R.id.tv_clear:
                // Clearing stores an empty list instead of removing the key, so getHis takes the
                // non-null path and attaches an empty adapter that removes the old tags.
                mCache.put("searchAccountsOutOrder", new ArrayList<Map<String, String>>());
                getHis();
                break;
        }
    }
}
