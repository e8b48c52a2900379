/*
 * Shows the paged system message list and opens a detail screen for a tapped item. Every request
 * goes through requestApi, which records loadType (0 first-page reload, 1 pull-to-refresh, 2 load
 * more). The presenter's later callbacks use it to choose between replacing and appending, and
 * which indicator to stop. The adapter is built over listMsg, which those callbacks edit before
 * calling notifyDataSetChanged. onResume and both bulk-action callbacks restart from page one.
 */
package com.callenix.zuhaowan.ui.message.fragment;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.DFBus;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.SystemMsgAdapter;
import com.callenix.zuhaowan.bean.MessageEventBean;
import com.callenix.zuhaowan.bean.SystemMsgBean;
import com.callenix.zuhaowan.ui.message.SysMsgDetailActivity;
import com.callenix.zuhaowan.ui.message.contract.SystemMsgContract;
import com.callenix.zuhaowan.ui.message.presenter.SystemMsgPresenter;
import com.callenix.zuhaowan.utils.PagingUtils;
import com.callenix.zuhaowan.widget.qmui.QMUIPullRefreshLayout;
import com.shehuan.nicedialog.NiceDialog;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SystemMsgFragment extends BaseMvpFragment<SystemMsgPresenter> implements SystemMsgContract.View {
    private RecyclerView recyclerView;
    private List<SystemMsgBean.ListBean> listMsg = new ArrayList<>();
    private SystemMsgAdapter adapter;
    private QMUIPullRefreshLayout qmuiRefresh;
    private LinearLayoutManager layoutManager;
    /**
     * Kind of request in flight: 0 is the first-page reload from onResume or a bulk action, 1
     * pull-to-refresh, 2 load more; callbacks read it when the response arrives, so a newer
     * request overwrites it.
     */
    private int loadType = 0;
    private NiceDialog setPushDialog;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private boolean isNotificationEnabled(Context context) {

        String CHECK_OP_NO_THROW = "checkOpNoThrow";
        String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";

        AppOpsManager mAppOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = context.getApplicationInfo();
        String pkg = context.getApplicationContext().getPackageName();
        int uid = appInfo.uid;

        Class appOpsClass = null;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE, String.class);
            Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

            int value = (int) opPostNotificationValue.get(Integer.class);
            return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Index of the item last opened in the detail screen; -1 until an item is tapped, so
     * onActivityResult marks nothing before then.
     */
    private int positiontemp = -1;

    private void requestApi(int loadType) {
        this.loadType = loadType;
        HashMap<String, Object> map = new HashMap<>();
        // Types 0 and 1 always fetch page 1; type 2 derives the next page from how many items are
        // already held, and sends no page key when the list is empty.
        if (loadType != 2) {
            map.put("page", 1);
        } else {
            if (listMsg != null && listMsg.size() > 0) {
                map.put("page", PagingUtils.getPageNumber(listMsg.size()));
            }
        }
        map.put("token", App.getApp().getToken());
        map.put("pagesize", Constant.PAGESIZE);
        // Without a presenter the request is dropped, but loadType has already been updated above.
        if (getPresenter() != null) {
            getPresenter().getData(Api.POST_SYS_MESSAGE, map);
        }
    }

    @Override
    public void getDataResult(SystemMsgBean msgBean) {
        qmuiRefresh.finishRefresh();
        // Reload and refresh replace the list; load more keeps it and appends below.
        if (loadType != 2) {
            listMsg.clear();
        }
        if (msgBean == null || msgBean.getList() == null || msgBean.getList().size() <= 0) {
            // An empty next page just ends paging and keeps the items already shown, without
            // setting the empty view.
            if (loadType == 2) {
                adapter.loadMoreEnd();
                adapter.notifyDataSetChanged();
                return;
            }
            View emptyView = View.inflate(getContext(), R.layout.recyclerview_order_zero, null);
            ImageView ivNoData = emptyView.findViewById(R.id.iv_noData);
            TextView tv_empty_msg = emptyView.findViewById(R.id.tv_empty_msg);
            ivNoData.setImageDrawable(getContext().getResources().getDrawable(R.drawable.no_msg_data_icon));
            tv_empty_msg.setText("暂时没有消息");
            adapter.setEmptyView(emptyView);
        } else {
            if (loadType == 0 || loadType == 1) {
                // Only first-page loads (types 0 and 1) post the getRead_num value under the
                // "system" tag on DFBus; load-more pages do not.
                DFBus.getInstance().post(new MessageEventBean("system", msgBean.getRead_num()));
            }
            listMsg.addAll(msgBean.getList());
        }
        // Fewer than six items ends paging: for example 4 items calls loadMoreEnd and 10 calls
        // loadMoreComplete. A null bean or list skips this check and falls to loadMoreComplete.
        if (msgBean != null && msgBean.getList() != null && msgBean.getList().size() < 6) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void hideProgress() {
        // Only type 0 requests toggle the base loading indicator; pull-to-refresh and load more
        // use their own indicators.
        if (loadType == 0) {
            hideLoading();
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void initViews(Bundle savedInstanceState) {
        qmuiRefresh = (QMUIPullRefreshLayout) findViewById(R.id.qmui_refresh);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        qmuiRefresh.setRefreshListener(new QMUIPullRefreshLayout.SimpleRefreshListener() {
            @Override
            public void onRefresh() {
                requestApi(1);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // Built over listMsg; the callbacks edit that list and then call notifyDataSetChanged
        // rather than giving the adapter new data.
        adapter = new SystemMsgAdapter(R.layout.item_list_sysmsg, listMsg);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Reaching the end of the list asks for the next page as type 2.
                requestApi(2);
            }
        }, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The detail screen receives the item id, its read flag and its position, and its
            // reply comes back under request code 1.
            if (listMsg != null && listMsg.size() > 0) {
                positiontemp = position;
                Intent intent = new Intent();
                intent.setClass(getContext(), SysMsgDetailActivity.class);
                intent.putExtra("Id", listMsg.get(position).getId());
                intent.putExtra("is_read", listMsg.get(position).getIs_read());
                intent.putExtra("position", position);
                startActivityForResult(intent, 1);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return here marks the last opened item as read without checking request or result
        // codes; the bounds check covers a list that shrank after a reload.
        if (positiontemp >= 0 && positiontemp < listMsg.size()) {
            listMsg.get(positiontemp).setIs_read(1);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void onDelAllSuccess(String msg) {
        showToastMsg(msg);
        // After a bulk action the list is reloaded from page 1 with the loading indicator.
        requestApi(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (setPushDialog != null) {
            setPushDialog.dismiss();
        }
    }

    public void onRemarkAllSuccess(String msg) {
        showToastMsg(msg);
        requestApi(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, including after the detail screen closes, page 1 is
        // requested again as type 0.
        requestApi(0);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
        // Type 1 stops the pull spinner and type 2 resets load more so a later scroll can ask
        // again; a failed type 0 load only shows the message.
        if (loadType == 1) {
            qmuiRefresh.finishRefresh();
        } else if (loadType == 2) {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showProgress() {
        if (loadType == 0) {
            showLoading();
        }
    }

    @Override
    public SystemMsgPresenter createPresenter() {
        return new SystemMsgPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_systemmsg;
    }

}
