/*
 * Runs a search screen for lease orders. The user picks a key type from a popup (order number,
 * shelf number, role name or title) and types a keyword. Each search is saved at the front of a
 * cached list under "searchRentOutOrder"; then MyLeaseOrderActivity is started with tab, keyWords,
 * keyType and ordertype, and this screen closes. getHis reads that list back into two parallel
 * lists, one for the text and one for the popup position, and shows them as tags; tapping a tag
 * refills the field and restores its key type. Each method first hands its arguments to PatchProxy
 * and returns early when the proxy reports the call as supported.
 */
package com.callenix.zuhaowan.ui.search.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.KeyTypeLPWAdapter;
import com.callenix.zuhaowan.base.VBaseActivity;
import com.callenix.zuhaowan.ui.leasemine.view.MyLeaseOrderActivity;
import com.callenix.zuhaowan.utils.ACache;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RentOutOrderSearch extends VBaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private ACache mCache;
    private String ACTION_NAME = "搜索订单";
    ImageView iv_back, iv_search, iv_clear;
    TextView tv_keyType;
    /**
     * Starts at 1 to match popup position 0, the order number; positionToKeyType maps each
     * position p in 0 to 3 to p + 1.
     */
    private int keyType = 1;
    EditText et_search;
    TagFlowLayout history_flowlayout;
    private LayoutInflater mInflater;
    private TagAdapter<String> historyAdapter;
    /**
     * listHistory and listHistoryPosition are index-aligned, so entry i of one belongs with entry
     * i of the other; getHis replaces both together.
     */
    private List<String> listHistory;
    private List<Integer> listHistoryPosition;
    /**
     * tab and ordertype come from the launching intent, default to 0 and are passed on unchanged
     * by goToPage.
     */
    private int tab;
    private int ordertype;
    private ListPopupWindow lpw;
    private List<String> lists;
    private KeyTypeLPWAdapter lpwAdapter;

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_search;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 11162, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        iv_back = findViewById(R.id.iv_back);
        tv_keyType = findViewById(R.id.tv_keyType);
        et_search = findViewById(R.id.et_search);
        iv_search = findViewById(R.id.iv_search);
        iv_clear = findViewById(R.id.iv_clear);
        history_flowlayout = findViewById(R.id.history_flowlayout);

        tab = getIntent().getIntExtra("tab", 0);
        ordertype = getIntent().getIntExtra("ordertype", 0);
        // mCache and mInflater must be set before getHis runs on the next line, which reads the
        // cache and builds tag views with the inflater.
        mCache = ACache.get(this);
        mInflater = LayoutInflater.from(mContext);
        getHis();
        // The order of these labels must match the cases in positionToKeyType, because a popup
        // position becomes a keyType there.
        lists = new ArrayList<>();
        lists.add("订单号");
        lists.add("货架号");
        lists.add("角色名");
        lists.add("标题");

        lpw = new ListPopupWindow(this);
        lpwAdapter = new KeyTypeLPWAdapter(this, lists);
        lpw.setAdapter(lpwAdapter);
        lpw.setAnchorView(tv_keyType);
        lpw.setModal(true);
        lpw.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Picking an item sets keyType and the labels, marks the row as selected and closes the
        // popup.
        lpw.setOnItemClickListener((parent, view, position, id) -> {
            if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 11171, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            positionToKeyType(position);
            lpwAdapter.setSeclection(position);
            lpwAdapter.notifyDataSetChanged();
            lpw.dismiss();
        });
        // Marks row 0 at start to agree with the initial keyType of 1.
        lpwAdapter.setSeclection(0);
        lpwAdapter.notifyDataSetChanged();
        initListeners();
    }

    /**
     * Position 2, for example, gives keyType 3 and the "角色名" label and hint; a position outside 0
     * to 3 still sets the adapter selection but leaves keyType and the labels as they were.
     */
    private void positionToKeyType(int position) {
        if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 11163, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        lpwAdapter.setSeclection(position);
        switch (position) {
            case 0:
                keyType = 1;
                tv_keyType.setText("订单号");
                et_search.setHint("订单号");
                break;

            case 1:
                keyType = 2;
                tv_keyType.setText("货架号");
                et_search.setHint("货架号");
                break;

            case 2:
                keyType = 3;
                tv_keyType.setText("角色名");
                et_search.setHint("角色名");
                break;

            case 3:
                keyType = 4;
                tv_keyType.setText("标题");
                et_search.setHint("标题");
                break;
        }
    }

    public void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11164, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        iv_back.setOnClickListener(this);
        iv_search.setOnClickListener(this);
        iv_clear.setOnClickListener(this);
        findViewById(R.id.tv_clear).setOnClickListener(this);
        tv_keyType.setOnClickListener(this);
        //标签点击
        history_flowlayout.setOnTagClickListener((view, position, parent) -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, position, parent}, this, changeQuickRedirect, false, 11170, new Class[]{View.class, Integer.TYPE, FlowLayout.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // The tag position indexes listHistory directly because the tags are built from that
            // list in the same order.
            et_search.setText(listHistory.get(position));
            // The saved popup position restores the key type that was used for that search.
            positionToKeyType(listHistoryPosition.get(position));
            return true;
        });
        //搜索监听
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 11169, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Only the keyboard's search action starts a search; returning false leaves the event
            // to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch();
            }
            return false;
        });
    }

    //搜索
    private void doSearch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11167, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        //保存搜索
        Map map = new HashMap<>();
        // An empty keyword is neither rejected nor skipped; it is saved and searched like any
        // other.
        String name = et_search.getText().toString();
        // The position is stored as a string, and getHis parses it back with Integer.valueOf.
        map.put("position", lpwAdapter.getSeclection() + "");
        map.put("name", name);
        // The first search creates the list; later ones are inserted at index 0, so the stored
        // list runs from newest to oldest.
        if (mCache.getAsObject("searchRentOutOrder") == null) {
            List<Map> list = new ArrayList<>();
            list.add(map);
            mCache.put("searchRentOutOrder", (Serializable) list);
        } else {
            List<Map> list = (List<Map>) mCache.getAsObject("searchRentOutOrder");
            list.add(0, map);
            mCache.put("searchRentOutOrder", (Serializable) list);
        }
        getHis();
        //跳转
        goToPage(name);
        // Closing after starting the results screen means this search screen is not left behind
        // it.
        finish();
    }


    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11166, new Class[]{View.class},
                Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_back:
                // Back resets keyType to 1 and still opens the order list with an empty keyword
                // rather than just closing.
                keyType = 1;
                goToPage("");
                finish();
                break;
            case R.id.iv_search:
                doSearch();
                break;
            case R.id.iv_clear:
            case R.id.tv_clear:
                // An empty list is stored instead of removing the key, so getHis finds size 0 and
                // sets an adapter with no tags, which clears the shown history.
                mCache.put("searchRentOutOrder", new ArrayList<Map>());
                getHis();
                break;
            case R.id.tv_keyType:
                // Showing the popup on a finishing activity is avoided by this check.
                if (lpw != null && !this.isFinishing()) {
                    lpw.show();
                }
                break;

        }
    }

    private void goToPage(String keyWords) {
        if (PatchProxy.proxy(new Object[]{keyWords}, this, changeQuickRedirect, false, 11168, new Class[]{String.class},
                Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(this, MyLeaseOrderActivity.class);
        intent.putExtra("tab", tab);
        intent.putExtra("keyWords", keyWords);
        intent.putExtra("keyType", keyType);
        intent.putExtra("ordertype", ordertype);
        startActivity(intent);
    }


    /**
     * 处理历史搜索记录数据
     */
    private void getHis() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11165, new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        listHistory = new ArrayList<>();
        listHistoryPosition = new ArrayList<>();
        List<Map> list0 = (List<Map>) mCache.getAsObject("searchRentOutOrder");
        // With no cached list, the method returns before setting an adapter, so the existing tags
        // stay as they were.
        if (list0 == null) {
            return;
        }
        if (list0.size() > 0) {
            List<Map> list;
            // Only the display is trimmed, and the stored list keeps every entry. For example, 31
            // entries are cut to their first 30 before de-duplication.
            if (list0.size() > 30) {
                list0 = list0.subList(0, 30);
            }
            // Entries are maps, so two searches count as duplicates only if both name and position
            // match. For example, "abc" by order number and "abc" by title both stay.
            list = removeDuplicateWithOrder(list0);
            // At most 20 tags are shown, taken from the newest end.
            if (list.size() > 20) {
                list = list.subList(0, 20);
            }
            for (int i = 0; i < list.size(); i++) {
                listHistory.add((String) list.get(i).get("name"));
                listHistoryPosition.add(Integer.valueOf((String) list.get(i).get("position")));
            }
        }

        // A new adapter is made on every call, so each refresh rebuilds every tag from
        // listHistory.
        historyAdapter = new TagAdapter<String>(listHistory) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public View getView(FlowLayout parent, int position, String o) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(position), o}, this, changeQuickRedirect, false, 11172, new Class[]{FlowLayout.class, Integer.TYPE, String.class}, View.class);
                if (result.isSupported) {
                    return (View) result.result;
                }
                TextView tv = (TextView) mInflater.inflate(R.layout.textview_search,
                        history_flowlayout, false);
                tv.setText(o);
                return tv;
            }
        };
        history_flowlayout.setAdapter(historyAdapter);
    }

    /**
     * Keeps the first occurrence of each element in its original order, using equals and hashCode
     * through the HashSet; for example, [a, b, a, c, b] becomes [a, b, c]. The input list is not
     * changed and a new list is returned.
     */
    public static List removeDuplicateWithOrder(List list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 11161, new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        Set set = new HashSet();
        List newList = new ArrayList();
        for (Object element : list) {
            if (set.add(element)) {
                newList.add(element);
            }
        }
        return newList;
    }
}
