/*
 * Searches categories by keyword, keeps a per-user history of past keywords, and lets the user
 * follow or unfollow categories. History is stored in shared preferences under SP_TAG, keyed by
 * the user id, de-duplicated by name, marked with status -1, and shown when the screen opens. A
 * search from the keyboard action or the search button clears the list, saves the keyword and asks
 * the presenter, which later calls loadSearchData with the results. Tapping a row's child view
 * records that row in optype and type and sends a follow request, after which operationInfoType
 * updates the row's status. The clear icon opens a confirmation dialog that empties both the
 * stored history and the list.
 */
package com.callenix.zuhaowan.ui.info.view;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.InfoTypeListAdapter;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.InfoTypeBean;
import com.callenix.zuhaowan.ui.info.contract.InfoTypeSearchContract;
import com.callenix.zuhaowan.ui.info.presenter.InfoTypeSearchPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.StringUtils;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;

/**
 * @描述 攻略类型搜索界面
 */
public class SearchInfoActivity extends VMVPActivity<InfoTypeSearchPresenter>
        implements InfoTypeSearchContract.View, View.OnClickListener {

    private LinearLayout llHead;
    private ImageView imgTitleBarLeft;
    private LinearLayout llRentSearch;
    private EditText etSearch;
    private TextView tvSearch;
    private LinearLayout llHistoryHead;
    private ImageView ivClear;
    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    private InfoTypeListAdapter adapter;
    /**
     * Backs the adapter directly, so every change to it must be followed by notifyDataSetChanged.
     */
    private List<InfoTypeBean> listinfotype = new ArrayList<>();

    private String token = "";
    private String username = "";//用userid作为本地保存用户历史搜索记录的tag
    private static final String SP_TAG = "spnameinfotypehistory";

    /**
     * The row chosen by the last click, read later by doOperationInfoType and by operationInfoType
     * when the server answers.
     */
    private InfoTypeBean optype = null;
    private int index = 0;//当前操作位置
    /**
     * Stays 0 until a child click, and doOperationInfoType sends nothing while it is 0.
     */
    private int type = 0;//1关注 2 取消关注


    @Override
    public void initViews(Bundle savedInstanceState) {
        llHead = (LinearLayout) findViewById(R.id.ll_head);
        imgTitleBarLeft = (ImageView) findViewById(R.id.img_title_bar_left);
        llRentSearch = (LinearLayout) findViewById(R.id.ll_rent_search);
        etSearch = (EditText) findViewById(R.id.et_search);
        tvSearch = (TextView) findViewById(R.id.tv_search);
        llHistoryHead = (LinearLayout) findViewById(R.id.ll_history_head);
        ivClear = (ImageView) findViewById(R.id.iv_clear);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        imgTitleBarLeft.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        ivClear.setOnClickListener(this);

        layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        // Both values default to an empty string when nothing is stored, so a missing user id
        // makes all such users share one history key.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        username = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameuseruserid", "");
        adapter = new InfoTypeListAdapter(R.layout.item_list_infotype, listinfotype);
        // The adapter already holds this list, so filling it and notifying is enough to show the
        // history before the RecyclerView is attached.
        List<InfoTypeBean> binder = getHistory();
        listinfotype.addAll(binder);
        adapter.notifyDataSetChanged();

        etSearch.setHint("");

        etSearch.setOnEditorActionListener((v1, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String zuName = etSearch.getText().toString().trim();
                if (!MatcherUtils.isEmpty(zuName)) {
                    searchType(zuName);
                    // The search runs before the save, but saveHistory only writes preferences and
                    // does not touch the visible list.
                    saveHistory(new InfoTypeBean(zuName, -1));
                } else {
                    showToastMsg("请输入搜索关键字");
                }
            }
            // Returning false leaves the IME free to do its default handling after the search.
            return false;
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (position >= 0 && position < listinfotype.size()) {
                index = position;
                optype = listinfotype.get(position);
                // Only history rows, which carry status -1, start a search when tapped. Rows from
                // a search result do nothing here.
                if (optype.status == -1) {
                    etSearch.setText(optype.name);
                    searchType(optype.name);
                }

            } else {
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (position >= 0 && position < listinfotype.size()) {
                index = position;
                optype = listinfotype.get(position);
                // The value toggles the current state. A followed row (status 1) sends type 2 to
                // unfollow, and any other status sends type 1 to follow.
                type = optype.status == 1 ? 2 : 1;
                doOperationInfoType();
            } else {
                adapter.notifyDataSetChanged();
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_info_typesearch;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public InfoTypeSearchPresenter createPresenter() {
        return new InfoTypeSearchPresenter(this);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void loadCheckData(List<InfoTypeBean> list) {
        //拼接数据
        List<InfoTypeBean> binder = getHistory();
        for (InfoTypeBean bean : binder) {
            for (InfoTypeBean infobean : list) {
                // Ids are compared with ==, which holds only if id is a primitive. A history bean
                // is added once for each matching entry in list, taking that entry's status.
                if (bean.id == infobean.id) {
                    bean.status = infobean.status;
                    listinfotype.add(bean);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    public void loadSearchData(List<InfoTypeBean> list) {
        // Results are appended. searchType has already cleared the list, so they replace the
        // history.
        listinfotype.addAll(list);
        if (list.size() == 0) {
            // The layout is installed only for an empty result and is not removed again here.
            adapter.setEmptyView(R.layout.layout_infotypeemprty, recyclerView);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void operationInfoType() {
        // This writes to the item saved in optype when the click happened, so a list rebuilt
        // since is not affected. Type 1 sets status 1 and type 2 sets status 0.
        if (optype != null) {
            optype.status = type == 1 ? 1 : 0;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                initCleanDialog();
                break;
            case R.id.img_title_bar_left:
                finish();
                break;
            case R.id.tv_search:
                String zuName = etSearch.getText().toString().trim();
                if (!MatcherUtils.isEmpty(zuName)) {
                    searchType(zuName);
                    saveHistory(new InfoTypeBean(zuName, -1));
                } else {
                    showToastMsg("请输入搜索关键字");
                }
                break;

        }
    }

    /**
     * 按名称去重
     *
     * @param histories,可能重复值
     * @return 去重后的数组
     */
    private static ArrayList<InfoTypeBean> removeDuplicateUser(List<InfoTypeBean> histories) {
        // Two beans count as duplicates when their names compare equal. TreeSet keeps the first
        // bean it sees for a name and orders the result by name. For example, [b, a, a'] where a'
        // has the same name as a gives [a, b] and drops a'.
        Set<InfoTypeBean> set = new TreeSet<>(new Comparator<InfoTypeBean>() {
            @Override
            public int compare(InfoTypeBean o1, InfoTypeBean o2) {
                //字符串相同返回0 否则返回另外的数字
                return o1.name.compareTo(o2.name);
            }
        });
        set.addAll(histories);
        return new ArrayList<InfoTypeBean>(set);
    }

    /**
     * 查询历史
     */
    private List<InfoTypeBean> getHistory() {
        // Returns the stored list for this user key, de-duplicated and sorted by name, so
        // insertion order is not kept.
        List<InfoTypeBean> binder = SharedPreferencesUtils.getList(SP_TAG, username);
        return removeDuplicateUser(binder);
    }

    /**
     * 保存历史
     */
    private void saveHistory(InfoTypeBean infoTypeBean) {
        List<InfoTypeBean> add = getHistory();
        // Forcing status -1 is what makes the row count as a history entry for the item click
        // handler.
        infoTypeBean.status = -1;
        // Tags are removed before de-duplication, so two keywords that differ only in markup
        // collapse into one entry.
        infoTypeBean.name = StringUtils.deleteAllHTMLTag(infoTypeBean.name);
        add.add(infoTypeBean);
        //去重
        ArrayList<InfoTypeBean> list = removeDuplicateUser(add);
        SharedPreferencesUtils.putList(SP_TAG, username, list);
    }

    /**
     * 清空历史
     */
    private void cleanHistory() {
        List<InfoTypeBean> list = new ArrayList<>();
        // An empty list is written rather than the key being removed, so getHistory still reads
        // back a list.
        SharedPreferencesUtils.putList(SP_TAG, username, list);
        listinfotype.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * 查询
     */
    private void searchType(String key) {
        // The history header is hidden for good on this screen. Nothing here shows it again.
        llHistoryHead.setVisibility(View.GONE);
        // The list is cleared before the request so that old rows disappear while the results are
        // loading.
        listinfotype.clear();
        adapter.notifyDataSetChanged();

        Map<String, Object> map = new HashMap<>();
        map.put("keyword", key);
        map.put("token", token);
        getPresenter().loadSearchData(Api.POST_INFO_CLASSFY_SEARCH, map);
    }

    /**
     * 检测
     */
    private void doCheckHistory() {
        List<InfoTypeBean> binder = getHistory();
        // No request is made when there is no history.
        if (binder == null || binder.size() <= 0) {
            return;
        }
        // The ids are sent as one JSON array string under "classify", for example "[3,7]" for two
        // history beans.
        JSONArray jsonArray = new JSONArray();
        for (InfoTypeBean bean : binder) {
            jsonArray.put(bean.id);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("classify", jsonArray.toString());
        getPresenter().loadCheckData(Api.POST_INFO_CLASSFY_CHECK, map);

    }

    /**
     * 关注和取消关注
     */
    private void doOperationInfoType() {
        // Nothing is sent unless a child click has set both the row and the operation.
        if (optype == null || type == 0) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        // The value is 1 to follow or 2 to unfollow, matching how operationInfoType maps it back
        // to status 1 or 0.
        map.put("type", type);
        map.put("classify_id", optype.id);
        getPresenter().operationInfoType(Api.POST_INFO_CLASSFY_FOLLOW, map);
    }

    /**
     * 清空历史弹框
     */
    private void initCleanDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_normal_select)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_message, "确认删除全部历史记录？");
                        holder.setText(R.id.tv_dialog_title, "提示");
                        // The history is cleared before the dialog closes. Any exception from
                        // dismiss is caught and printed so the click does not crash the screen.
                        holder.setOnClickListener(R.id.btn_dialog_ok, v -> {
                            cleanHistory();
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_cacle, v -> dialog.dismiss());
                    }
                })
                .setMargin(30)
                .setOutCancel(false)
                .show(getSupportFragmentManager());
    }
}
