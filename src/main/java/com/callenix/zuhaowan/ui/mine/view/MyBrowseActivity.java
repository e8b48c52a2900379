/*
 * Shows the browsing history screen in one of two modes, fixed when initData reads the saved login
 * flag. Logged-out users see records parsed from a semicolon-separated string in private
 * preferences. Logged-in users see pages fetched through BrowseServicePresenter, which arrive in
 * showBrowseList, showBrowseStatus and showBrowseDetail. Those methods keep serviceList and
 * dateList row-aligned with the adapter, with dateList holding a day only on the first row of that
 * day. In edit mode, the row, day and select-all checkboxes, bus events and the checkedIds
 * exclusion list build a comma-separated id list for the delete button. A successful delete leaves
 * edit mode and reloads page one.
 */
package com.callenix.zuhaowan.ui.mine.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.DFBus;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.library.base.ibase.IBasePresenter;
import com.callenix.library.utils.GsonUtils;
import com.callenix.zuhaowan.ApiUrls;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MyBrowseLocalAdapter;
import com.callenix.zuhaowan.adapter.MyBrowseServiceAdapter;
import com.callenix.zuhaowan.bean.BrowseLocalBean;
import com.callenix.zuhaowan.bean.BrowseServiceBean;
import com.callenix.zuhaowan.bean.VisitUpdateEvent;
import com.callenix.zuhaowan.ui.collect.contract.BrowseServiceContract;
import com.callenix.zuhaowan.ui.collect.presenter.BrowseServicePresenter;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.utils.SpUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import pl.droidsonroids.gif.GifImageView;

/**
 * 我的足迹
 */

public class MyBrowseActivity extends BaseMvpActivity implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BrowseServiceContract.View2 {
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    /**
     * Session token read once in initData and sent with every list and delete request.
     */
    private String token;
    /**
     * Page number for load-more; full reloads reset it to 1 and a failed load-more steps it back.
     */
    private int page = 1;
    /**
     * Read once in initData and never re-read, so the screen stays in the mode chosen at creation
     * even if the login state changes later.
     */
    private boolean isLogined;
    private List<BrowseLocalBean> browseLocalList; //未登录下的 最近访问
    /**
     * Row-aligned with the displayed list: the day on the first row of each day and "" on later
     * rows. initData replaces this initial list, and the replacement is the one handed to the
     * adapters.
     */
    private List<String> dateList = new ArrayList<>();
    private MyBrowseLocalAdapter localAdapter;
    private MyBrowseServiceAdapter serviceAdapter;
    /**
     * Set in initData and cleared in onDestroy only while it still points to the instance being
     * destroyed.
     */
    public static MyBrowseActivity instance;
    private SmartRefreshLayout smartRefresh;  //刷新控件
    /**
     * Server rows in display order; positions here match adapter positions, so click handlers
     * index it directly.
     */
    private List<BrowseServiceBean.ListEntity> serviceList;
    private LinearLayout bottomBar;
    private CheckBox cb_chooseall;
    private TextView tv_delete;
    /**
     * True while the select-all box is checked; it switches the delete button to the
     * everything-minus-exclusions path.
     */
    private boolean mallCk = false;
    /**
     * True while a day checkbox is checked; the delete button then adds that day's ids from
     * selectedDate.
     */
    private boolean cbDateSelected = false;

    @Override
    protected IBasePresenter createPresenter() {
        // The casts to BrowseServicePresenter elsewhere depend on this returning that type.
        return newPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_mybrowse;
    }

    @Override
    public void initData() {
        MyBrowseActivity.instance = this;
        setTitle("我的足迹");
        DFBus.getInstance().register(this);
        // Both values come from the private "spnameuser" store, with "" and false when nothing is
        // saved.
        token = (String) SpUtil.getPrivateValue("spnameuser", "spnameusertoken", "");
        isLogined = (Boolean) SpUtil.getPrivateValue("spnameuser", "spnameuserlogined", false);

        browseLocalList = new ArrayList<>();
        dateList = new ArrayList<>();
        serviceList = new ArrayList<>();

        swipeRefresh = findViewById(R.id.swiprf);
        recyclerView = findViewById(R.id.recyclerview);
        bottomBar = findViewById(R.id.rel_bot);
        cb_chooseall = findViewById(R.id.cb_chooseall);
        tv_delete = findViewById(R.id.tv_delete);
        swipeRefresh.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        // Pull-to-refresh on this layout only reloads server data, so logged-out users get no
        // listener.
        if (isLogined) {
            swipeRefresh.setOnRefreshListener(this);
        }
        swipeRefresh.setColorSchemeColors(Color.rgb(0, 0, 0));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // This call replaces the layout manager set just above; the list ends up vertical and not
        // reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext, OrientationHelper.VERTICAL, false));
        smartRefresh = findViewById(R.id.smartRefreshLayout);
        loading_gif = findViewById(R.id.img_load_gif);

        if (!isLogined) {
            //读取本地保存的浏览记录
            String nologinData = (String) SpUtil.getPrivateValue("spnameuser", "order_nologin_browsedata", "");
            // Stored records are separated by ";". An empty saved string splits into one empty
            // element, which JSONObject rejects, so the catch below ends parsing with an empty
            // list.
            String[] browseLocalStrs = nologinData.split(";");
            JSONObject jsonObject;
            try {
                // Walks the records from the last stored to the first, so the last saved record is
                // shown at the top.
                for (int i = browseLocalStrs.length - 1; i >= 0; i--) {
                    jsonObject = new JSONObject(browseLocalStrs[i]);
                    BrowseLocalBean localBean = GsonUtils.getInstance().fromJson(jsonObject.toString(), BrowseLocalBean.class);
                    browseLocalList.add(localBean);
                    // Gives a day only to its first row. For example, dates D1, D1, D2 yield D1,
                    // "", D2. The scan covers the whole list, so a day seen earlier, even
                    // non-adjacently, gets "".
                    if (dateList.size() > 0) {
                        boolean isHave = false;
                        for (int j = 0; j < dateList.size(); j++) {
                            if (localBean.getDate().equals(dateList.get(j))) {
                                isHave = true;
                            }
                        }
                        if (!isHave) {
                            dateList.add(localBean.getDate());
                        } else {
                            dateList.add("");
                        }
                    } else {
                        dateList.add(localBean.getDate());
                    }
                }
            } catch (Exception e) {
                // A record that fails to parse stops the loop; records parsed before it stay in
                // the list.
                ThrowableExtension.printStackTrace(e);
            }
            localAdapter = new MyBrowseLocalAdapter(R.layout.item_browse_list, browseLocalList, dateList);
            recyclerView.setAdapter(localAdapter);
        } else {
            // The adapter gets only the day list here; its rows are supplied later by setNewData
            // in the show methods.
            serviceAdapter = new MyBrowseServiceAdapter(R.layout.item_browse_list, dateList);
            serviceAdapter.setOnLoadMoreListener(this, recyclerView);
            recyclerView.setAdapter(serviceAdapter);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // ------------------刷新加载控件------------------//
        smartRefresh.setDragRate(0.4f);
        smartRefresh.setEnableOverScrollBounce(false);
        // The logged-in refresh requests page one through fetchBrowseStatus. Both showBrowseStatus
        // and showError stop this indicator. Logged-out users only have local data, so the refresh
        // is finished at once.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (isLogined) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("token", token);
                    map.put("page", 1);
                    map.put("pageSize", Constant.PAGESIZE);
                    ((BrowseServicePresenter) getPresenter()).fetchBrowseStatus(map, ApiUrls.visitListUrl);
                } else {
                    refreshlayout.finishRefresh();
                }
            }
        });
        getTitleBar().setRightText("编辑", new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The button's visible text serves as the edit-mode state: "编辑" means not editing,
                // "取消" means editing.
                if ("编辑".equals(getTitleBar().rightText.getText().toString())) {
                    getTitleBar().setRightText("取消");
                    // isOpen also decides whether a row tap opens the detail screen or toggles its
                    // checkbox.
                    isOpen = true;
                    if (!isLogined) {
                        localAdapter.setOpen(isOpen);
                    } else {
                        serviceAdapter.setOpen(isOpen);
                    }
                    bottomBar.setVisibility(View.VISIBLE);
                } else {
                    isOpen = false;
                    getTitleBar().setRightText("编辑");
                    if (!isLogined) {
                        localAdapter.setOpen(isOpen);
                    } else {
                        serviceAdapter.setOpen(isOpen);
                    }
                    bottomBar.setVisibility(View.GONE);

                }
            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deleting only goes through the server, so the button does nothing for logged-out
                // users.
                if (isLogined) {
                    String ids = "";
                    if (!mallCk) {
                        // Picks the ids to send. With select-all, every id not in checkedIds is
                        // sent. With a day checked, that day's ids are sent plus the adapter's
                        // individually checked ids, unless the two strings match. For example, day
                        // D1 holds a and b, b is excluded, and c from D2 is checked: getIdsForDate
                        // gives "a" and the result is "a,c". Otherwise, only the adapter's checked
                        // ids are sent.
                        if (cbDateSelected) {
                            if (TextUtils.isEmpty(serviceAdapter.deleteData()) || "".equals(serviceAdapter.deleteData())) {
                                ids = getIdsForDate(selectedDate);
                            } else {
                                if (getIdsForDate(selectedDate).equals(serviceAdapter.deleteData())) {
                                    ids = getIdsForDate(selectedDate);
                                } else {
                                    ids = getIdsForDate(selectedDate) + "," + serviceAdapter.deleteData();
                                }
                            }
                        } else {
                            ids = serviceAdapter.deleteData();
                        }
                    } else {
                        ids = getSelectedIds();
                    }
                    // Kept in the field so updateVisitDate and the select-all handler work on the
                    // same selection.
                    selectedIds = ids;
                    // Both "" and a null from an empty serviceList count as no selection and show
                    // the toast instead of a request.
                    if (!TextUtils.isEmpty(selectedIds) && !"".equals(selectedIds)) {
                        HashMap<String, Object> maps = new HashMap<>();
                        maps.put("token", token);
                        maps.put("actids", selectedIds);
                        ((BrowseServicePresenter) getPresenter()).removeBrowse(maps, ApiUrls.delVisitUrl);
                    } else {
                        showToastMsg("您还未选择任何要删除的条目");
                    }
                }
            }
        });
        cb_chooseall.setOnCheckedChangeListener((compoundButton, b) -> {
            // Any change of the select-all box discards the exclusion list, so earlier unchecks
            // stop applying.
            checkedIds.clear();
            if (b) { //选中为true
                if (isLogined) {
                    mallCk = true;
                    serviceAdapter.setAllCk(true);
                }
            } else {
                if (isLogined) {
                    mallCk = false;
                    serviceAdapter.setAllCk(false);
                    selectedIds = "";
                    // Grey background marks the delete button as having nothing selected;
                    // updateVisitDate sets the active colour.
                    tv_delete.setBackgroundColor(Color.rgb(216, 216, 216));
                }
            }
        });
        // 未登录时只有本地列表，没有服务端列表的适配器
        if (serviceAdapter != null) {
            serviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                }
            });
            serviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Views of the clicked row; the row was just tapped, so it is bound on screen.
                    CheckBox cb_choosedate = (CheckBox) serviceAdapter.getViewByPosition(recyclerView, position, R.id.cb_choosedate);
                    CheckBox cb_itemChoose = (CheckBox) serviceAdapter.getViewByPosition(recyclerView, position, R.id.cb_choose);
                    LinearLayout ll_item = (LinearLayout) serviceAdapter.getViewByPosition(recyclerView, position, R.id.ll_item);
                    switch (view.getId()) {
                        case R.id.cb_choosedate:
                            // A date box click resets the exclusion list.
                            checkedIds.clear();
                            if (cb_choosedate.isChecked()) { //为true 选中
                                selectedDate = dateList.get(position);
                                cbDateSelected = true;
                                serviceAdapter.setDateCk(true, dateList.get(position));
                            } else {
                                selectedDate = "";
                                cbDateSelected = false;
                                serviceAdapter.setDateCk(false, dateList.get(position));
                                // Unchecking the day greys the delete button only if no single
                                // rows are still checked.
                                if ("".equals(serviceAdapter.deleteData())) {
                                    tv_delete.setBackgroundColor(Color.rgb(216, 216, 216));
                                }
                            }
                            break;
                        case R.id.cb_choose:
                            if (!cb_itemChoose.isChecked()) { //存在子条目选中为false 不选中
                                // A day cannot stay checked once one of its rows is cleared.
                                uncheckDate(serviceList.get(position).visitDay);
                            }
                            if ("".equals(serviceAdapter.deleteData())) {
                                tv_delete.setBackgroundColor(Color.rgb(216, 216, 216));
                                serviceAdapter.setDateCk(false, serviceList.get(position).visitDay);
                            } else {
                                // Collects the days of the checked ids. Each new day is compared
                                // only with the first one found, so a size of exactly 1 means
                                // every checked row belongs to one day.
                                String[] checkIds = serviceAdapter.deleteData().split(",");
                                List<String> list = new ArrayList<>();
                                for (int j = 0; j < checkIds.length; j++) {
                                    for (int i = 0; i < serviceList.size(); i++) {
                                        if (checkIds[j].equals(serviceList.get(i).id)) {
                                            if (list.size() > 0) {
                                                if (!serviceList.get(i).visitDay.equals(list.get(0))) {
                                                    list.add(serviceList.get(i).visitDay);
                                                }
                                            } else {
                                                list.add(serviceList.get(i).visitDay);
                                            }
                                        }
                                    }
                                }
                                // If every row of that day is checked, the day box is checked too.
                                // For example, a day with 3 rows and checked ids x, y, z all from
                                // it gives num 3, which equals 3, so setDateCk(true) runs.
                                if (list.size() == 1) {
                                    int num = 0;
                                    for (int k = 0; k < serviceList.size(); k++) {
                                        if (list.get(0).equals(serviceList.get(k).visitDay)) {
                                            num++;
                                        }
                                    }
                                    if (checkIds.length == num) {
                                        serviceAdapter.setDateCk(true, list.get(0));
                                    }
                                } else if (list.size() > 1) {
                                }
                            }
                            break;
                        case R.id.ll_item:
                            // Outside edit mode, a row tap opens the detail screen for that row's
                            // id.
                            if (!isOpen) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, NewRentDescActivity.class);
                                intent.putExtra("id", serviceList.get(position).id);
                                startActivity(intent);
                            } else {
                                // In edit mode, a row tap toggles its checkbox and then re-checks
                                // whether its day is fully selected, using the same rule as the
                                // checkbox case above.
                                if (cb_itemChoose.isChecked()) {
                                    cb_itemChoose.setChecked(false);
                                    uncheckDate(serviceList.get(position).visitDay);
                                    if ("".equals(serviceAdapter.deleteData())) {
                                        tv_delete.setBackgroundColor(Color.rgb(216, 216, 216));
                                        serviceAdapter.setDateCk(false, serviceList.get(position).visitDay);
                                    }
                                } else {
                                    cb_itemChoose.setChecked(true);
                                }
                                if ("".equals(serviceAdapter.deleteData())) {
                                    tv_delete.setBackgroundColor(Color.rgb(216, 216, 216));
                                    serviceAdapter.setDateCk(false, serviceList.get(position).visitDay);
                                } else {
                                    String[] checkIds = serviceAdapter.deleteData().split(",");
                                    List<String> list = new ArrayList<>();
                                    for (int j = 0; j < checkIds.length; j++) {
                                        for (int i = 0; i < serviceList.size(); i++) {
                                            if (checkIds[j].equals(serviceList.get(i).id)) {
                                                if (list.size() > 0) {
                                                    if (!serviceList.get(i).visitDay.equals(list.get(0))) {
                                                        list.add(serviceList.get(i).visitDay);
                                                    }
                                                } else {
                                                    list.add(serviceList.get(i).visitDay);
                                                }
                                            }
                                        }
                                    }
                                    if (list.size() == 1) {
                                        int num = 0;
                                        for (int k = 0; k < serviceList.size(); k++) {
                                            if (list.get(0).equals(serviceList.get(k).visitDay)) {
                                                num++;
                                            }
                                        }
                                        if (checkIds.length == num) {
                                            serviceAdapter.setDateCk(true, list.get(0));
                                        }
                                    } else if (list.size() > 1) {

                                    }
                                }
                            }
                            break;
                    }
                }
            });
        }
    }

    public void uncheckDate(String visitDay) {
        try {
            for (int i = 0; i < serviceList.size(); i++) {
                if (visitDay.equals(serviceList.get(i).visitDay)) {
                    // Rows with no bound view can yield no checkbox; any exception ends the loop
                    // and is only printed, leaving later rows of the day untouched.
                    final CheckBox cb_choosedate = (CheckBox) serviceAdapter.getViewByPosition(recyclerView, i, R.id.cb_choosedate);
                    cb_choosedate.setChecked(false);
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    public String getSelectedIds() {
        String ids = "";
        // Returns null, not "", when there are no rows; callers treat both as empty.
        if (serviceList.size() == 0) {
            return null;
        } else {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < serviceList.size(); i++) {
                // Every row id not listed in checkedIds is joined with commas. For example, ids a,
                // b, c with checkedIds [b] give "a,c".
                if (checkedIds.size() > 0) {
                    boolean contain = false;
                    for (int j = 0; j < checkedIds.size(); j++) {
                        if (serviceList.get(i).id.equals(checkedIds.get(j))) {
                            contain = true;
                        }
                    }
                    if (!contain) {
                        sb.append(serviceList.get(i).id);
                        sb.append(",");
                    }
                } else {
                    sb.append(serviceList.get(i).id);
                    sb.append(",");
                }
            }
            if (sb.length() == 0) {
                ids = "";
            } else {
                // Drops the trailing comma left by the loop.
                ids = sb.substring(0, sb.length() - 1);
            }
        }
        return ids;
    }

    public String getIdsForDate(String day) {
        String ids = "";
        // This local list shadows the dateList field and only gathers ids; the field is not
        // changed.
        List<String> dateList = new ArrayList<>();
        if (serviceList.size() == 0) {
            return null;
        } else {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < serviceList.size(); i++) {
                if (day.equals(serviceList.get(i).visitDay)) {
                    dateList.add(serviceList.get(i).id);
                }
            }
            // Walks the day's ids from last to first, so ids a, b, c of one day give "c,b,a" when
            // none are excluded.
            for (int k = dateList.size() - 1; k >= 0; k--) {
                boolean contain = false;
                for (int m = 0; m < checkedIds.size(); m++) {
                    if (dateList.get(k).equals(checkedIds.get(m))) {
                        contain = true;
                    }
                }
                if (!contain) {
                    sb.append(dateList.get(k));
                    sb.append(",");
                }
            }
            if (sb.length() == 0) {
                ids = "";
            } else {
                ids = sb.substring(0, sb.length() - 1);
            }
        }
        return ids;
    }

    private String selectedIds = "";
    private boolean isOpen = false;
    private String selectedDate;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page one on every resume, so the list is fresh after returning from the detail
        // screen or another page.
        if (isLogined) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("page", 1);
            map.put("pageSize", Constant.PAGESIZE);
            ((BrowseServicePresenter) getPresenter()).fetchBrowseList(map, ApiUrls.visitListUrl);
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onRefresh() {
        if (isLogined) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("token", token);
            map.put("page", 1);
            map.put("pageSize", Constant.PAGESIZE);
            ((BrowseServicePresenter) getPresenter()).fetchBrowseStatus(map, ApiUrls.visitListUrl);
        }
    }

    @Override
    public void showBrowseLoading() {
        showLoading();
    }

    @Override
    public void hideBrowseLoading() {
        hideLoading();
    }

    @Override
    public void showBrowseList(BrowseServiceBean browseServiceBean) {
        // A full reload: page, serviceList and dateList restart from scratch, and the adapter
        // receives the new rows before dateList is rebuilt and passed to updateDate.
        page = 1;
        dateList.clear();
        serviceList.clear();
        if (browseServiceBean != null && browseServiceBean.list.size() > 0) {
            serviceAdapter.setNewData(browseServiceBean.list);
            serviceList.addAll(browseServiceBean.list);
            for (int i = 0; i < browseServiceBean.list.size(); i++) {
                if (dateList.size() > 0) {
                    boolean isHave = false;
                    for (int j = 0; j < dateList.size(); j++) {
                        if (browseServiceBean.list.get(i).visitDay.equals(dateList.get(j))) {
                            isHave = true;
                        }
                    }
                    if (!isHave) {
                        dateList.add(browseServiceBean.list.get(i).visitDay);
                    } else {
                        dateList.add("");
                    }
                } else {
                    dateList.add(browseServiceBean.list.get(i).visitDay);
                }
            }
            serviceAdapter.updateDate(dateList);
        } else {
            // Null or empty results clear the adapter; serviceList and dateList are already empty
            // from the lines above.
            serviceAdapter.setNewData(null);
        }
    }

    @Override
    public void showBrowseDetail(BrowseServiceBean browseServiceBean) {
        // Load-more result. The pending state is closed first, then the new rows are appended to
        // the adapter and to serviceList in the same order.
        serviceAdapter.loadMoreComplete();
        if (browseServiceBean != null && browseServiceBean.list.size() > 0) { //刷新页面
            serviceAdapter.addData(browseServiceBean.list);
            serviceList.addAll(browseServiceBean.list);
            for (int i = 0; i < browseServiceBean.list.size(); i++) {
                // dateList is not cleared here, so a day that continues from the previous page
                // gets "" and does not repeat its header.
                if (dateList.size() > 0) {
                    boolean isHave = false;
                    for (int j = 0; j < dateList.size(); j++) {
                        if (browseServiceBean.list.get(i).visitDay.equals(dateList.get(j))) {
                            isHave = true;
                        }
                    }
                    if (!isHave) {
                        dateList.add(browseServiceBean.list.get(i).visitDay);
                    } else {
                        dateList.add("");
                    }
                } else {
                    dateList.add(browseServiceBean.list.get(i).visitDay);
                }
            }
            serviceAdapter.updateDate(dateList);
        } else {
            // An empty page marks the end, so the adapter stops requesting more.
            serviceAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showBrowseStatus(BrowseServiceBean browseServiceBean) { //刷新操作
        // Refresh result from fetchBrowseStatus; it rebuilds the list the same way as
        // showBrowseList.
        page = 1;
        swipeRefresh.setRefreshing(false);
        // The swipe indicator stops at once, while the SmartRefreshLayout indicator is finished
        // one second later on the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                smartRefresh.finishRefresh();
            }
        }, 1000);
        dateList.clear();
        serviceList.clear();
        if (browseServiceBean != null && browseServiceBean.list.size() > 0) { //刷新页面
            serviceAdapter.setNewData(browseServiceBean.list);
            serviceList.addAll(browseServiceBean.list);
            for (int i = 0; i < browseServiceBean.list.size(); i++) {
                if (dateList.size() > 0) {
                    boolean isHave = false;
                    for (int j = 0; j < dateList.size(); j++) {
                        if (browseServiceBean.list.get(i).visitDay.equals(dateList.get(j))) {
                            isHave = true;
                        }
                    }
                    if (!isHave) {
                        dateList.add(browseServiceBean.list.get(i).visitDay);
                    } else {
                        dateList.add("");
                    }
                } else {
                    dateList.add(browseServiceBean.list.get(i).visitDay);
                }
            }
            serviceAdapter.updateDate(dateList);
        } else {
            serviceAdapter.setNewData(null);
        }
    }

    @Override
    public void showSuccess(String message) {
        showToastMsg(message);
        // Leaves edit mode and resets every selection flag before reloading page one, so no stale
        // ids or day survive the delete.
        getTitleBar().setRightText("编辑");
        isOpen = false;
        serviceAdapter.setOpen(false);
        bottomBar.setVisibility(View.GONE);
        // If the box was checked, this fires its listener, which also clears checkedIds, mallCk
        // and the adapter's select-all state.
        cb_chooseall.setChecked(false);
        cbDateSelected = false;
        selectedDate = "";
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("page", 1);
        map.put("pageSize", Constant.PAGESIZE);
        ((BrowseServicePresenter) getPresenter()).fetchBrowseList(map, ApiUrls.visitListUrl); //从新刷新请求一次接口
    }

    @Override
    public void showError(String errorInfo) {
        showToastMsg(errorInfo);
        swipeRefresh.setRefreshing(false);
        smartRefresh.finishRefresh();
        // Only a failed load-more steps the page back. For example, a failed request for page 2
        // returns page to 1, so the next attempt asks for page 2 again.
        if (serviceAdapter != null && serviceAdapter.isLoading()) {
            page--;
            serviceAdapter.loadMoreFail();
        }
    }

    protected BrowseServicePresenter newPresenter() {
        return new BrowseServicePresenter(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page advances before the request; showError undoes the step if it fails.
        page++;
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("page", page);
        map.put("pageSize", Constant.PAGESIZE);
        if (getPresenter() != null) {
            ((BrowseServicePresenter) getPresenter()).fetchBrowseDetail(map, ApiUrls.visitListUrl);
        }
    }

    @Subscribe
    public void updateVisitDate(VisitUpdateEvent event) {
        // A value of 1 means an item was checked. The delete button takes its active colour,
        // selectedIds becomes that single id and the id leaves the exclusion list. Any other value
        // adds the id to the exclusion list
        // and rebuilds selectedIds from the checkboxes on screen.
        if (event.isUpdateAdd == 1) {
            // Active delete-button colour, the counterpart of the grey used when nothing is
            // selected.
            tv_delete.setBackgroundColor(Color.rgb(247, 71, 46));
            selectedIds = event.id;
            // removeAll drops every copy of the id, because the branch below can add the same id
            // more than once.
            checkedIds.removeAll(Collections.singletonList(event.id));
        } else {
            checkedIds.add(event.id);
            // Rebuilt only from checkboxes with bound views, so checked rows without one are left
            // out.
            selectedIds = getCheckedIds();
            if (TextUtils.isEmpty(selectedIds) || "".equals(selectedIds)) {
                tv_delete.setBackgroundColor(Color.rgb(216, 216, 216));
            }
        }
    }

    /**
     * Ids unchecked while select-all or a day is active. getSelectedIds and getIdsForDate skip
     * them; select-all changes and day-box clicks empty the list.
     */
    private List<String> checkedIds = new ArrayList<>();

    /**
     * Joins the ids of checked rows with commas, or returns "" if none are checked.
     */
    private String getCheckedIds() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < serviceList.size(); i++) {
            CheckBox cb_itemChoose = (CheckBox) serviceAdapter.getViewByPosition(recyclerView, i, R.id.cb_choose);
            // 不在屏幕内的条目取不到视图
            if (cb_itemChoose != null && cb_itemChoose.isChecked()) {
                sb.append(serviceList.get(i).id);
                sb.append(",");
            }
        }
        // Trims the trailing comma; no checked rows yields "" rather than null.
        return sb.length() == 0 ? "" : sb.substring(0, sb.length() - 1);
    }

    private GifImageView loading_gif;//加载动画

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in initData, so the bus no longer delivers events to this
        // activity.
        DFBus.getInstance().unRegister(this);
        // The identity check stops the teardown of an older instance from clearing a newer one
        // already stored.
        if (instance == this) {
            instance = null;
        }
    }
}
