/*
 * Filters a list of equipment entries by name as the user types, and opens a picked entry's
 * picture full screen. initData takes the full list from the launching Intent's "data" extra.
 * initViews binds the views, builds the adapter over listsearch and then calls setListeners. Every
 * text change either clears the results, when the box is empty, or runs doSearch, which refills
 * listsearch with the entries whose name contains the typed text. Tapping a result row starts
 * LookEquipmentActivity with that entry's image URL, while pulling to refresh only ends the
 * spinner and hides the keyboard.
 */
package com.callenix.zuhaowan.ui.rent.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseActivity;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.EquipmentSearchAdapter;
import com.callenix.zuhaowan.bean.AccountEquiaInfoBean;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class EquipmentSearchActivity extends BaseActivity {
    /**
     * PatchProxy.proxy checks this at the top of each method; when it reports the call as
     * supported, the method returns at once and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout toolbar;
    private EditText title_name;
    private ImageView img_inputdel;
    private TextView tv_searchquit;
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    private RecyclerView recyclerview;
    private EquipmentSearchAdapter adapter;
    private String token;
    private boolean islogin;
    /**
     * Text of the search box as of the last change, used as the match key in doSearch and handed
     * to the adapter through setName.
     */
    private String search_key;
    /**
     * Full set of entries to search. initData replaces this empty list with the Intent's "data"
     * extra, which leaves null here when that key is absent, a case doSearch checks for.
     */
    private List<AccountEquiaInfoBean.EquipListBean.DtValueBean> listdata = new ArrayList<>();
    /**
     * Matches for the current key. The adapter is built over this list and item clicks index into
     * it, so it must stay the list the adapter shows.
     */
    private List<AccountEquiaInfoBean.EquipListBean.DtValueBean> listsearch = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_equipmentsearch;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10757, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both values come from the "spnameuser" preferences, with an empty string and false as
        // defaults.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);

        listdata = (List<AccountEquiaInfoBean.EquipListBean.DtValueBean>) getIntent().getExtras().get("data");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10758, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        title_name = (EditText) findViewById(R.id.title_name);
        img_inputdel = (ImageView) findViewById(R.id.img_inputdel);
        tv_searchquit = (TextView) findViewById(R.id.tv_searchquit);
        qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.pull_refresh_layout);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // This second layout manager replaces the one set just before, leaving a vertical list
        // that is not reversed.
        recyclerview.setLayoutManager(layoutManager);
        adapter = new EquipmentSearchAdapter(R.layout.item_equipmentsearch, listsearch);
        recyclerview.setAdapter(adapter);
        // Listeners go on last because they use the adapter and the views bound above.
        setListeners();
    }

    private void setListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10759, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Refresh reloads nothing: it ends the pull animation at once and hides the keyboard from
        // the search box.
        qmuiPullRefreshLayout.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10765, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                //刷新
                qmuiPullRefreshLayout.finishRefresh();
                hideKeyBoard(title_name);
            }
        });
        title_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 10766, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // TextUtils.isEmpty already covers both null and the empty string. For empty text
                // the clear icon hides, the no-result view is set and setNewData(null) empties the
                // list on screen.
                if (TextUtils.isEmpty(title_name.getText().toString()) || "".equals(title_name.getText().toString())) {
                    img_inputdel.setVisibility(View.GONE);
                    search_key = title_name.getText().toString();
                    adapter.setEmptyView(R.layout.recyclerview_datasearch_zero, (ViewGroup) recyclerview.getRootView());
                    adapter.setName(search_key);
                    adapter.setNewData(null);
                } else {
                    search_key = title_name.getText().toString();
                    img_inputdel.setVisibility(View.VISIBLE);
                    // Runs on every edit, so typing "bow" one letter at a time searches for "b",
                    // then "bo", then "bow".
                    doSearch();
                }
            }
        });
        // Clearing the text fires afterTextChanged with an empty box, which hides this icon and
        // empties the results.
        img_inputdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, EquipmentSearchActivity.this, changeQuickRedirect, false, 10764, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                //清除文本
                title_name.setText("");
            }
        });
        tv_searchquit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, EquipmentSearchActivity.this, changeQuickRedirect, false, 10763, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                //退出
                finish();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, EquipmentSearchActivity.this, changeQuickRedirect, false, 10762, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                //跳转
                Intent intent = new Intent(EquipmentSearchActivity.this, LookEquipmentActivity.class);
                // The position indexes listsearch, which matches the rows on screen because
                // doSearch passes that same list to setNewData.
                intent.putExtra("picurl", listsearch.get(position).getData_img());
                startActivity(intent);
            }
        });
    }

    private void doSearch() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10760, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //搜索
        listsearch.clear();
        // A null or empty source leaves listsearch empty, so the no-result view shows.
        if (listdata != null && listdata.size() > 0) {
            for (int i = 0; i < listdata.size(); i++) {
                // Entries with a null or empty name are never matched.
                if (!TextUtils.isEmpty(listdata.get(i).getData_name()) && listdata.get(i).getData_name() != null) {
                    // contains also covers an exact match and is case-sensitive: the key "bow"
                    // matches "Longbow" but not "Bow".
                    if (listdata.get(i).getData_name().contains(search_key) || listdata.get(i).getData_name().equals(search_key)) {
                        listsearch.add(listdata.get(i));
                    }
                }
            }
        }
        adapter.setEmptyView(R.layout.recyclerview_datasearch_zero, (ViewGroup) recyclerview.getRootView());
        adapter.setName(search_key);
        // The empty branch gives the adapter null, so handing it listsearch here makes the rows
        // and item-click positions line up with listsearch once more.
        adapter.setNewData(listsearch);
    }

    /**
     * 隐藏软键盘
     */
    public void hideKeyBoard(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10761, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus moves to the given view first, then the keyboard is hidden from that view's
            // window with no extra flags.
            view.requestFocus();
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    0);
        }
    }
}
