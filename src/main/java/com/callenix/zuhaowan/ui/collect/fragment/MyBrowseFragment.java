/*
 * Shows the user's browsing history as a list that can be bulk-deleted. When onResume finds the
 * user logged in, requestApi pages visit records from the server into serviceAdapter. Otherwise
 * getOffLineData rebuilds the list from JSON saved in shared preferences and shows it through
 * localAdapter. Both adapters share listdate, a list parallel to the rows that holds the visit day
 * only on the first row of each day, so rows group under day headers. In delete mode, the row, day
 * and select-all checkboxes, VisitUpdateEvent posts and the saveData exclusion list decide the
 * comma-joined id string sent to the delete API, after which the list reloads from page one.
 */
package com.callenix.zuhaowan.ui.collect.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.DFBus;
import com.callenix.library.utils.GsonUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MyBrowseLocalAdapter;
import com.callenix.zuhaowan.adapter.MyBrowseServiceAdapter;
import com.callenix.zuhaowan.bean.BrowseLocalBean;
import com.callenix.zuhaowan.bean.BrowseServiceBean;
import com.callenix.zuhaowan.bean.MessageEventBean;
import com.callenix.zuhaowan.bean.VisitUpdateEvent;
import com.callenix.zuhaowan.ui.collect.contract.MyBrowseContract;
import com.callenix.zuhaowan.ui.collect.presenter.MyBrowsePresenter;
import com.callenix.zuhaowan.ui.main.MainActivity;
import com.callenix.zuhaowan.ui.rent.view.NewRentDescActivity;
import com.callenix.zuhaowan.ui.tenantmine.fragment.CollectFragment;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * describe :我的浏览
 */
public class MyBrowseFragment extends CollectFragment<MyBrowsePresenter> implements MyBrowseContract.View {
    /**
     * Every guarded method first asks PatchProxy with this field; when the result reports
     * isSupported, the method returns the proxied result (or nothing) instead of running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RecyclerView recyclerview;
    private MyBrowseLocalAdapter localAdapter;
    private MyBrowseServiceAdapter serviceAdapter;
    private boolean islogin;
    private String token;

    private LinearLayout rel_bot;
    private CheckBox cb_chooseall;
    private TextView tv_delete;
    /**
     * Rows of the logged-out list; localAdapter is built on this same list object, so filling it
     * here fills the adapter.
     */
    private List<BrowseLocalBean> listlocal = new ArrayList<>();
    /**
     * Parallel to the visible rows: index i holds row i's day if it is the first row seen for that
     * day, else "". Shared by reference with both adapters, so clearing or appending here changes
     * what they draw.
     */
    private List<String> listdate;
    /**
     * Comma-joined ids of the rows chosen for deletion; rebuilt on every delete tap and by
     * VisitUpdateEvent.
     */
    private String deldata = "";   //删除列表信息
    private QMUIPullRefreshLayout qmuiPullRefreshLayout;
    private int loadType = 0; //加载类型（0初始/1刷新/2加载更多）
    private boolean loadingMore;
    /**
     * A non-append request that arrived while a load-more was in flight; -1 means none is waiting,
     * and only the latest one is kept.
     */
    private int deferredLoadType = -1;

    /**
     * Day whose header checkbox is currently checked, or "" after it was unchecked; read only when
     * isdateck is true.
     */
    private String ckdate;

    private boolean isallck = false;
    private boolean isdateck = false;

    /**
     * Mirror of the server rows in adapter order; getDataResult replaces it for page one and
     * appends to it for later pages.
     */
    private List<BrowseServiceBean.ListEntity> listservic;


    private boolean isdelete = false;
    /**
     * Ids excluded from select-all and whole-day deletion; filled by VisitUpdateEvent and cleared
     * whenever a checkbox is clicked.
     */
    private List<String> saveData = new ArrayList<>();


    /**
     * Builds the delete string from the row checkboxes on screen: the id of each checked row,
     * joined with commas. For example, rows with ids 7 and 9 checked give "7,9". A row whose view
     * the adapter cannot return is skipped, and no checked rows give "".
     */
    private String getDataRev() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4380, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < listservic.size(); i++) {
            CheckBox checkBoxitem = (CheckBox) serviceAdapter.getViewByPosition(recyclerview, i, R.id.cb_choose);
            if (checkBoxitem != null) {
                if (checkBoxitem.isChecked()) {
                    stringBuffer.append(listservic.get(i).id);
                    stringBuffer.append(",");
                }
            }
        }

        if (stringBuffer.length() == 0) {
            return "";
        }

        // Drops the trailing comma left by the loop.
        String idstr = stringBuffer.substring(0, stringBuffer.length() - 1);
        return idstr;
    }


    /**
     * 未登录时获取本地浏览记录
     */
    private void getOffLineData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4365, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The saved value is a ";"-separated series of JSON records. An empty value splits into
        // one empty string, whose JSONObject constructor throws, so the list stays empty and
        // onResume shows the empty view.
        String data = (String) SharedPreferencesUtils.getParam("spnameuser",
                "order_nologin_browsedata", "");
        String[] localarray = data.split(";");
        try {
            // Walks from the end so the last-saved record comes first. A record that fails to
            // parse ends the loop, keeping the records already added.
            for (int i = localarray.length - 1; i >= 0; i--) {
                JSONObject jsonObject = new JSONObject(localarray[i]);
                BrowseLocalBean localBean = GsonUtils.getInstance().fromJson(jsonObject.toString(), BrowseLocalBean.class);
                listlocal.add(localBean);
                // Keeps listdate in step with listlocal. With days [A, A, B] the result is [A, "",
                // B], so only the first row of each day carries a header.
                if (listdate.size() > 0) {
                    boolean isshow = false;
                    for (int a = 0; a < listdate.size(); a++) {
                        if (localBean.getDate().equals(listdate.get(a))) {
                            isshow = true;
                        }
                    }
                    if (!isshow) {
                        listdate.add(localBean.getDate());
                    } else {
                        listdate.add("");
                    }
                } else {
                    listdate.add(localBean.getDate());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Factory with no arguments; all state is set up later in initViews and onResume.
     */
    public static MyBrowseFragment newInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 4363, new Class[0], MyBrowseFragment.class);
        if (result.isSupported) {
            return (MyBrowseFragment) result.result;
        }
        return new MyBrowseFragment();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_mybrowse;
    }

    @Override
    public boolean isRegisterEvent() {
        return true;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4364, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        listdate = new ArrayList<>();
        listservic = new ArrayList<>();
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        rel_bot = (LinearLayout) findViewById(R.id.rel_bot);
        cb_chooseall = (CheckBox) findViewById(R.id.cb_chooseall);
        tv_delete = (TextView) findViewById(R.id.tv_delete);
        qmuiPullRefreshLayout = (QMUIPullRefreshLayout) findViewById(R.id.pull_refresh_layout);
        // The second setLayoutManager call below replaces this one with the same vertical,
        // non-reversed layout.
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        localAdapter = new MyBrowseLocalAdapter(R.layout.item_browse_list, listlocal, listdate);
        serviceAdapter = new MyBrowseServiceAdapter(R.layout.item_browse_list, listdate);
        // Pull-to-refresh only reloads when logged in. The offline list has no server source, so
        // the spinner is simply stopped.
        qmuiPullRefreshLayout.setRefreshListener(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4388, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (islogin) {
                requestApi(1);
            } else {
                qmuiPullRefreshLayout.finishRefresh();
            }
        });
        // Load-more asks for the next page. Offline it is marked complete at once so the adapter
        // stops showing its footer.
        serviceAdapter.setOnLoadMoreListener(() -> {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4387, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (islogin) {
                requestApi(2);
            } else {
                serviceAdapter.loadMoreComplete();
            }
        }, recyclerview);

        // Picks the source of the id string in priority order: select-all gives every loaded id
        // minus saveData; a checked day gives that day's ids, plus the adapter's individual
        // selection when it differs; otherwise only the adapter's selection is used. Nothing
        // happens when logged out.
        tv_delete.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4386, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (islogin) {
                if (!isallck) {
                    if (isdateck) {
                        if (!TextUtils.isEmpty(serviceAdapter.deleteData()) && !"".equals(serviceAdapter.deleteData())) {
                            // When the adapter's selection equals the day's ids, they are not
                            // added a second time.
                            if (!datedeleteData(ckdate).equals(serviceAdapter.deleteData())) {
                                deldata = datedeleteData(ckdate) + "," + serviceAdapter.deleteData();
                            } else {
                                deldata = datedeleteData(ckdate);
                            }

                        } else {
                            deldata = datedeleteData(ckdate);
                        }
                    } else {
                        deldata = serviceAdapter.deleteData();
                    }
                } else {
                    deldata = alldeleteData();
                }

                // An empty or null string shows a toast instead of calling the API; the presenter
                // reports back through delVisitSuccess or loadFailMsg.
                if (!TextUtils.isEmpty(deldata) && !"".equals(deldata)) {
                    HashMap<String, Object> deleteparam = new HashMap<>();
                    deleteparam.put("token", token);
                    deleteparam.put("actids", deldata);
                    ((MyBrowsePresenter) getPresenter()).loadDelVisit(deleteparam, Api.POST_DELVISIT);
                } else {
                    showToastMsg("您还未选择任何要删除的条目");
                }
            }
        });
        // Toggling select-all resets the saveData exclusions. Unchecking also clears deldata and
        // greys the delete button; offline the box has no effect.
        cb_chooseall.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4385, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            saveData.clear();
            if (isChecked) {
                if (islogin) {
                    isallck = true;
                    serviceAdapter.setAllCk(true);
                }
            } else {
                if (islogin) {
                    isallck = false;
                    serviceAdapter.setAllCk(false);
                    deldata = "";
                    tv_delete.setBackgroundColor(Color.rgb(216, 216, 216));
                }
            }
        });

        if (serviceAdapter != null) {
            // Logged-in rows react through the child-click listener below, so whole-item clicks do
            // nothing here.
            serviceAdapter.setOnItemClickListener((adapter, view, position) -> {

            });
            // Opens the detail screen for an offline row by its id; a quick second tap is ignored.
            localAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 4384, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (ViewClickUtils.isFastDoubleClick()) {
                    return;
                }
                Intent intent = new Intent();
                intent.setClass(getContext(), NewRentDescActivity.class);
                intent.putExtra("id", listlocal.get(position).getId());
                startActivity(intent);
            });
            // Handles taps on a row's day checkbox, its own checkbox and its body. It looks up all
            // three views for the tapped position before deciding which one was hit.
            serviceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 4383, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                CheckBox checkBox = (CheckBox) serviceAdapter.getViewByPosition(recyclerview, position, R.id.cb_choosedate);
                CheckBox checkBoxitem = (CheckBox) serviceAdapter.getViewByPosition(recyclerview, position, R.id.cb_choose);
                LinearLayout linearLayout = (LinearLayout) serviceAdapter.getViewByPosition(recyclerview, position, R.id.ll_item);
                saveData.clear();

                switch (view.getId()) {
                    case R.id.cb_choosedate:
                        // Checking a day header stores that day for the delete tap and tells the
                        // adapter to check every row of that day.
                        if (checkBox.isChecked()) {
                            ckdate = listdate.get(position);
                            isdateck = true;
                            serviceAdapter.setDateCk(true, listdate.get(position));

                        } else {
                            ckdate = "";
                            isdateck = false;
                            serviceAdapter.setDateCk(false, listdate.get(position));

                            if ("".equals(serviceAdapter.deleteData())) {
                                tv_delete.setBackgroundColor(Color.rgb(216, 216, 216));
                            }
                        }

                        break;
                    case R.id.cb_choose:
                        // Unchecking a single row also unchecks its day header, since the day is
                        // no longer fully chosen.
                        if (!checkBoxitem.isChecked()) {
                            goneDate(listservic.get(position).visitDay);
                        }

                        // With no row left selected, the button is greyed and the row's day header
                        // is cleared.
                        if ("".equals(serviceAdapter.deleteData())) {
                            tv_delete.setBackgroundColor(Color.rgb(216, 216, 216));
                            serviceAdapter.setDateCk(false, listservic.get(position).visitDay);
                        } else {
                            // Finds which days the selected ids belong to. Each match is added
                            // unless it equals the first day found, so a single-day selection
                            // leaves one entry.
                            String str[] = serviceAdapter.deleteData().split(",");
                            List<String> getdatecounttip = new ArrayList<>();
                            for (int a = 0; a < str.length; a++) {
                                for (int b = 0; b < listservic.size(); b++) {
                                    if (str[a].equals(listservic.get(b).id)) {
                                        if (getdatecounttip.size() > 0) {
                                            if (!listservic.get(b).visitDay.equals(getdatecounttip.get(0))) {
                                                getdatecounttip.add(listservic.get(b).visitDay);
                                            }
                                        } else {
                                            getdatecounttip.add(listservic.get(b).visitDay);
                                        }
                                    }
                                }
                            }
                            // If all selections fall on one day and their count equals that day's
                            // row count, the day header is checked. For example, day A has rows 1
                            // and 2, and the selection "1,2" gives 2 == 2.
                            if (getdatecounttip.size() == 1) {
                                int datecount = 0;
                                for (int a = 0; a < listservic.size(); a++) {
                                    if (getdatecounttip.get(0).equals(listservic.get(a).visitDay)) {
                                        datecount++;
                                    }
                                }
                                if (str.length == datecount) {
                                    serviceAdapter.setDateCk(true, getdatecounttip.get(0));
                                }
                            }
                        }

                        break;
                    case R.id.ll_item:
                        // Outside delete mode a tap opens the detail screen for the row's id;
                        // quick repeat taps and taps past the list end are ignored.
                        if (!isdelete) {
                            if (ViewClickUtils.isFastDoubleClick()) {
                                return;
                            }
                            if (listservic == null || listservic.size() == 0 || position > listservic.size()) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.setClass(getContext(), NewRentDescActivity.class);
                            intent.putExtra("id", listservic.get(position).id);
                            startActivity(intent);
                        } else {

                            // In delete mode a tap on the row body toggles its checkbox, then
                            // resyncs the button and the day headers in the same way as a direct
                            // checkbox tap.
                            saveData.clear();
                            if (checkBoxitem.isChecked()) {
                                checkBoxitem.setChecked(false);
                                goneDate(listservic.get(position).visitDay);
                                if ("".equals(serviceAdapter.deleteData())) {
                                    tv_delete.setBackgroundColor(Color.rgb(216, 216, 216));
                                    serviceAdapter.setDateCk(false, listservic.get(position).visitDay);
                                }
                            } else {
                                checkBoxitem.setChecked(true);
                            }

                            if ("".equals(serviceAdapter.deleteData())) {
                                tv_delete.setBackgroundColor(Color.rgb(216, 216, 216));
                                serviceAdapter.setDateCk(false, listservic.get(position).visitDay);
                            } else {
                                String str[] = serviceAdapter.deleteData().split(",");
                                List<String> getdatecounttip = new ArrayList<>();
                                for (int a = 0; a < str.length; a++) {
                                    for (int b = 0; b < listservic.size(); b++) {
                                        if (str[a].equals(listservic.get(b).id)) {
                                            if (getdatecounttip.size() > 0) {
                                                if (!listservic.get(b).visitDay.equals(getdatecounttip.get(0))) {
                                                    getdatecounttip.add(listservic.get(b).visitDay);
                                                }
                                            } else {
                                                getdatecounttip.add(listservic.get(b).visitDay);
                                            }
                                        }
                                    }
                                }
                                if (getdatecounttip.size() == 1) {
                                    int datecount = 0;
                                    for (int a = 0; a < listservic.size(); a++) {
                                        if (getdatecounttip.get(0).equals(listservic.get(a).visitDay)) {
                                            datecount++;
                                        }
                                    }
                                    if (str.length == datecount) {
                                        serviceAdapter.setDateCk(true, getdatecounttip.get(0));
                                    }
                                }
                            }
                        }
                        break;
                }
            });
        }
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4370, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.loadData();
    }

    @Override
    public MyBrowsePresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4378, new Class[0], MyBrowsePresenter.class);
        if (result.isSupported) {
            return (MyBrowsePresenter) result.result;
        }
        return new MyBrowsePresenter(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4371, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        islogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        if (islogin) {
            recyclerview.setAdapter(serviceAdapter);
            requestApi(0);
        } else {
            // Both lists are cleared before re-reading so repeated resumes do not duplicate rows.
            listdate.clear();
            localAdapter.getData().clear();
            getOffLineData();
            recyclerview.setAdapter(localAdapter);
            if (listdate == null || listdate.size() <= 0) {
                showNoDataView();
            }
            localAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Sends a list request with pageType 0 (initial), 1 (refresh) or 2 (next page). While a
     * next-page request is in flight, a type 0 or 1 request is parked in deferredLoadType and
     * replayed from onFinishLoading. A second type 2 request is not parked.
     */
    private void requestApi(int pageType) {
        if (PatchProxy.proxy(new Object[]{new Integer(pageType)}, this, changeQuickRedirect, false, 4369, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (loadingMore && pageType != 2) {
            deferredLoadType = pageType;
            return;
        }
        loadType = pageType;
        HashMap<String, Object> param = new HashMap<>();
        // The next page number is derived from the rows already loaded. If none are loaded, no
        // page is sent.
        if (pageType == 2) {
            if (listservic != null && listservic.size() > 0) {
                param.put("page", PagingUtils.getPageNumber(listservic.size()));
            }
        } else {
            param.put("page", 1);
        }
        param.put("token", token);
        param.put("pageSize", Constant.PAGESIZE);
        // Marks a load-more as in flight until onFinishLoading runs.
        loadingMore = pageType == 2;
        ((MyBrowsePresenter) getPresenter()).getData(param, Api.POST_VISITLIST);
    }

    @Override
    public void onFinishLoading() {
        // Every list request ends here, also one whose reply the app-wide status check stopped.
        loadingMore = false;
        // Replays the request parked during the load-more. The field is reset first, so the replay
        // itself can park again if needed.
        if (deferredLoadType != -1) {
            int type = deferredLoadType;
            deferredLoadType = -1;
            requestApi(type);
        }
    }

    /**
     * Builds the empty-state view with a button that asks MainActivity to show page 1 when its
     * instance exists. It then empties whichever adapter matches the login state and shows the
     * view there.
     */
    private void showNoDataView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4374, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View emptyView = View.inflate(getContext(), R.layout.recyclerview_order_zero, null);
        ImageView iv_noData = (ImageView) emptyView.findViewById(R.id.iv_noData);
        TextView tv_empty_msg = (TextView) emptyView.findViewById(R.id.tv_empty_msg);
        iv_noData.setImageDrawable(getResources().getDrawable(R.drawable.no_data_default2_icon));
        tv_empty_msg.setText(getResources().getText(R.string.no_data_hint2_text));

        Button btn_go = (Button) emptyView.findViewById(R.id.btn_go);
        btn_go.setVisibility(View.VISIBLE);
        btn_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4389, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                MainActivity activity = MainActivity.instances;
                if (activity != null) {
                    activity.goPage(1);
                }
            }
        });

        if (islogin) {
            serviceAdapter.getData().clear();
            serviceAdapter.setEmptyView(emptyView);
            serviceAdapter.notifyDataSetChanged();
        } else {
            localAdapter.getData().clear();
            localAdapter.setEmptyView(emptyView);
            localAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getDataResult(BrowseServiceBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 4375, new Class[]{BrowseServiceBean.class}, Void.TYPE).isSupported) {
            return;
        }
        qmuiPullRefreshLayout.finishRefresh();
        if (loadType != 2) {
            listdate.clear();
            listservic.clear();
        }
        if (bean != null && bean.list != null && bean.list.size() > 0) {
            if (loadType != 2) {
                serviceAdapter.setNewData(bean.list);
            } else {
                serviceAdapter.addData(bean.list);
            }
            listservic.addAll(bean.list);
            // Extends listdate for the new rows only. Each row is checked against all earlier
            // entries, so a day that continues from the previous page gets "" instead of a second
            // header.
            for (int i = 0; i < bean.list.size(); i++) {
                if (listdate.size() > 0) {
                    boolean isshow = false;
                    for (int a = 0; a < listdate.size(); a++) {
                        if (bean.list.get(i).visitDay.equals(listdate.get(a))) {
                            isshow = true;
                        }
                    }
                    if (!isshow) {
                        listdate.add(bean.list.get(i).visitDay);
                    } else {
                        listdate.add("");
                    }
                } else {
                    listdate.add(bean.list.get(i).visitDay);
                }
            }
            serviceAdapter.updateDate(listdate);
        } else {
            // An empty load-more page leaves the current rows in place; only an empty first page
            // shows the empty view.
            if (loadType != 2) {
                showNoDataView();
            }
        }

        // A page with fewer than 6 rows ends load-more. A null bean or null list falls to
        // loadMoreComplete, leaving more loading possible.
        if (bean != null && bean.list != null && bean.list.size() < 6) {
            serviceAdapter.loadMoreEnd();
        } else {
            serviceAdapter.loadMoreComplete();
        }
    }

    @Override
    public void delVisitSuccess(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4376, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(msg);

        serviceAdapter.setOpen(false);
        rel_bot.setVisibility(View.GONE);
        requestApi(0);
        DFBus.getInstance().post(new MessageEventBean("reset", 1));
    }

    @Override
    public void loadFailMsg(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4377, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(msg);
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4372, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loadType == 0) {
            showLoading();
        }
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4373, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loadType == 0) {
            hideLoading();
        }
    }

    @Override
    public boolean isOpenDelete() {
        return false;
    }

    @Override
    public String deleteData() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void deleteOK() {

    }


    @Override
    public void openDelete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4381, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isdelete = true;
        serviceAdapter.setOpen(true);
        rel_bot.setVisibility(View.VISIBLE);
    }

    @Override
    public void cancleDelete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4382, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isdelete = false;
        serviceAdapter.setOpen(false);
        rel_bot.setVisibility(View.GONE);
    }

    /**
     * Joins every loaded id not listed in saveData. Returns null when nothing is loaded, and ""
     * when every id is excluded. For ids 1, 2, 3 with saveData ["2"] the result is "1,3".
     */
    public String alldeleteData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4367, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (listservic.size() == 0) {
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < listservic.size(); i++) {
            if (saveData.size() > 0) {
                boolean isexit = false;
                for (int a = 0; a < saveData.size(); a++) {
                    if (listservic.get(i).id.equals(saveData.get(a))) {
                        isexit = true;
                    }
                }
                if (!isexit) {
                    buffer.append(listservic.get(i).id);
                    buffer.append(",");
                }
            } else {
                buffer.append(listservic.get(i).id);
                buffer.append(",");
            }
        }
        if (buffer.length() == 0) {
            return "";
        }
        String idstr = buffer.substring(0, buffer.length() - 1);
        return idstr;

    }


    /**
     * Returns the ids of the rows visited on the given day, in reverse list order, minus those in
     * saveData. For rows (1, A), (2, A), (3, B), the day A and an empty saveData give "2,1".
     * Returns null when nothing is loaded.
     */
    public String datedeleteData(String date) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{date}, this, changeQuickRedirect, false, 4368, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        List<String> getdataid = new ArrayList<>();
        if (listservic.size() == 0) {
            return null;
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < listservic.size(); i++) {
            if (date.equals(listservic.get(i).visitDay)) {
                getdataid.add(listservic.get(i).id);
            }
        }
        for (int n = getdataid.size() - 1; n >= 0; n--) {
            boolean isexit = false;
            for (int a = 0; a < saveData.size(); a++) {
                if (getdataid.get(n).equals(saveData.get(a))) {
                    isexit = true;
                }
            }
            if (!isexit) {
                buffer.append(getdataid.get(n));
                buffer.append(",");
            }
        }
        if (buffer.length() == 0) {
            return "";
        }
        String idstr = buffer.substring(0, buffer.length() - 1);
        return idstr;
    }


    /**
     * Receives row selection changes on the main thread. isUpdateAdd 1 marks the delete button
     * active and stores the id. Any other value adds the id to saveData and rebuilds deldata from
     * the checked boxes, greying the button when nothing remains.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateVisitDate(VisitUpdateEvent event) {//该方法参数需指定一个参数接收事件类
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4379, new Class[]{VisitUpdateEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (event.isUpdateAdd == 1) {
            tv_delete.setBackgroundColor(Color.rgb(247, 71, 46));
            deldata = event.id;
        } else {
            saveData.add(event.id);
            deldata = getDataRev();

            if (TextUtils.isEmpty(deldata) || "".equals(deldata)) {
                tv_delete.setBackgroundColor(Color.rgb(216, 216, 216));
            }

        }

    }


    /**
     * Unchecks the day-header checkbox of every row on the given day. Any exception while reaching
     * a row's view is printed and stops the loop.
     */
    public void goneDate(String goneddata) {
        if (PatchProxy.proxy(new Object[]{goneddata}, this, changeQuickRedirect, false, 4366, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            for (int i = 0; i < listservic.size(); i++) {
                if (goneddata.equals(listservic.get(i).visitDay)) {
                    CheckBox checkBox = (CheckBox) serviceAdapter.getViewByPosition(recyclerview, i, R.id.cb_choosedate);
                    checkBox.setChecked(false);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
