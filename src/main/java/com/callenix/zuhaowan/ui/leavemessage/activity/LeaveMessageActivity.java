/*
 * Shows a paged list of leave messages in two tabs, the user's own and everyone's, and opens the
 * posting screen. Each tab has its own page counter, and isUser picks both the counter and the
 * endpoint a request uses. A first-page reply comes back through the presenter into loadData,
 * which replaces the list. A load-more at the bottom raises the counter first, and its reply goes
 * to loadDataMore, which appends. Both kinds of failure reach showLoadFailMsg, where moreLoading
 * tells them apart so only a failed load-more rolls its counter back.
 */
package com.callenix.zuhaowan.ui.leavemessage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.LeaveMessageAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.LeaveMessageBean;
import com.callenix.zuhaowan.ui.leavemessage.presenter.LeaveMessagePresenter;
import com.callenix.zuhaowan.ui.leavemessage.view.LeaveMessageView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.widget.xlistview.XListView;
import com.torlara.progressdialog.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaveMessageActivity extends BaseActivity implements LeaveMessageView,View.OnClickListener{
    private LinearLayout ll_back;
    private LinearLayout ll_my_no_message;
    private LinearLayout ll_publish_leave;
    private TextView my_leave_message;
    private TextView user_leave_message;
    private XListView lv_message;
    private TextView tv_publish_leave;
    /**
     * Pages are 1-based. A counter grows in onLoadMore, goes back one if that load fails, and is
     * set back to 1 by loadMessage and when the other tab is tapped.
     */
    private int userPage=1;
    /**
     * True only from onLoadMore until that load-more's reply or failure arrives; showLoadFailMsg
     * reads it to decide whether to undo the page increment.
     */
    private boolean moreLoading;
    private int allPage=1;
    /**
     * True for the user's own messages tab and false for the all-messages tab; every request and
     * reply handler branches on it.
     */
    private boolean isUser = true;

    private String token;
    private KProgressHUD hud;
    private LeaveMessagePresenter presenter;
    /**
     * Backs the adapter; loadData may point it at the received list itself, and loadDataMore
     * appends to whatever list it then refers to.
     */
    private List<LeaveMessageBean> list = new ArrayList<>();
    private LeaveMessageAdapter adapter;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_leavemessage);
    }

    @Override
    public void initViews() {
        ll_back=(LinearLayout)findViewById(R.id.ll_back);
        ll_publish_leave=(LinearLayout)findViewById(R.id.ll_publish_leave);
        my_leave_message=(TextView)findViewById(R.id.my_leave_message);
        user_leave_message=(TextView)findViewById(R.id.user_leave_message);
        lv_message=(XListView)findViewById(R.id.lv_message);
        tv_publish_leave=(TextView)findViewById(R.id.tv_publish_leave);
        ll_my_no_message=(LinearLayout)findViewById(R.id.ll_my_no_message);
    }

    @Override
    public void initData() {
        token =(String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        presenter =new LeaveMessagePresenter(this);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the first page is fetched again after returning from the
        // posting screen as well as on first show.
        loadMessage();
    }

    /**
     * Asks for the active tab's first page, 10 per page. The reply goes to loadData, which
     * replaces the whole list.
     */
    public void loadMessage() {
        moreLoading=false;
        Map<String, String> params =new HashMap<>();
        params.put("token", ""+token);
        params.put("pageSize",""+10);
        if (isUser){
            userPage=1;
            params.put("page", ""+userPage);
            presenter.loadData(Api.POST_USER_MESSAGE_LIST,params);
        }else {
            allPage=1;
            params.put("page", ""+allPage);
            presenter.loadData(Api.POST_ALL_MESSAGE_LIST,params);
        }
    }
    /**
     * Sends the page the counter already holds, so onLoadMore must raise it first; with userPage
     * at 1, the first load-more asks for page 2.
     */
    public void loadMoreMessage() {
        Map<String, String> params =new HashMap<>();
        params.put("token", ""+token);
        params.put("pageSize",""+10);
        if (isUser){
            params.put("page", ""+userPage);
            presenter.loadDataMore(Api.POST_USER_MESSAGE_LIST,params);
        }else {
            params.put("page", ""+allPage);
            presenter.loadDataMore(Api.POST_ALL_MESSAGE_LIST,params);
        }
    }


    @Override
    public void initListeners() {
        ll_back.setOnClickListener(this);
        ll_publish_leave.setOnClickListener(this);
        my_leave_message.setOnClickListener(this);
        user_leave_message.setOnClickListener(this);
        tv_publish_leave.setOnClickListener(this);
        // Pull-to-refresh is turned off, so only load-more at the bottom of the list triggers
        // requests here.
        lv_message.setPullRefreshEnable(false);
        lv_message.setPullLoadEnable(true);
        lv_message.setXListViewListener(new XListView.IXListViewListener(){
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                if (isUser){
                    userPage++;
                }else {
                    allPage++;
                }
                // Set before the request goes out, so that a failure reported to showLoadFailMsg
                // is known to belong to this load-more.
                moreLoading=true;
                loadMoreMessage();
            }
        });
        lv_message.setOnScrollListener(new XListView.OnXScrollListener() {
            @Override
            public void onXScrolling(View view) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                visibleItem = firstVisibleItem;
            }
        });
    }
    private int visibleItem;
    @Override
    public void showProgress() {
        hud =  KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        if(hud!=null && hud.isShowing())
            hud.dismiss();
        lv_message.stopLoadMore();
    }

    @Override
    public void loadData(List<LeaveMessageBean> mlist) {
        // In the user tab the field is then pointed at the received list itself. In the all tab,
        // received entries are copied into the cleared list, keeping only those whose getFs()
        // returns true.
        list.clear();
        if(isUser){
            list = mlist;
        }else {
            for (int i = 0; i < mlist.size(); i++) {
                if (mlist.get(i).getFs()){
                    list.add(mlist.get(i));
                }
            }
        }
        // A new adapter is created for each first-page load; loadDataMore calls
        // notifyDataSetChanged on it, so an earlier loadData must have set it.
        adapter = new LeaveMessageAdapter(this,list);
        lv_message.setAdapter(adapter);
        // The empty placeholder depends on the filtered count, so it also shows when every entry
        // on an all-tab page fails getFs().
        if (list.size()==0){
            lv_message.setVisibility(View.GONE);
            ll_my_no_message.setVisibility(View.VISIBLE);
        }else {
            lv_message.setVisibility(View.VISIBLE);
            ll_my_no_message.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadDataMore(List<LeaveMessageBean> mlist) {
        moreLoading=false;
        // Same filter as loadData: every entry in the user tab, and only entries whose getFs() is
        // true in the all tab.
        for (int i = 0; i < mlist.size(); i++) {
            if(isUser){
                list.add(mlist.get(i));
            }else {
                if (mlist.get(i).getFs()){
                    list.add(mlist.get(i));
                }
            }
        }
        // Checks the raw reply size, not how many entries passed the filter, so an all-tab page
        // whose entries are all filtered out shows no toast and adds nothing.
        if (mlist.size()==0){
            ToastUtils.shortToast(mContext,"已经到底了");
        }
        adapter.notifyDataSetChanged();
        lv_message.stopLoadMore();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(this,msg);
        // Example: on the user tab at page 1, onLoadMore moves userPage to 2 and the request
        // fails; this sets it back to 1, so the next load-more asks for page 2 again. A failed
        // first-page load leaves the counter unchanged.
        if (moreLoading){
            moreLoading=false;
            if (isUser){
                userPage--;
            }else {
                allPage--;
            }
        }
        lv_message.stopRefresh();
        lv_message.stopLoadMore();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_publish_leave:
                Intent intent =new Intent(this, MessageDeliveredActiviy.class);
                startActivity(intent);
                break;
            case R.id.my_leave_message:
                // Reloads only when switching from the other tab; tapping the tab that is already
                // active just resets the other counter and recolors the tabs.
                if (!isUser){
                    isUser =true;
                    loadMessage();
                }
                allPage=1;
                user_leave_message.setTextColor(getResources().getColor(R.color.light_black));
                my_leave_message.setTextColor(getResources().getColor(R.color.colorbg));
                break;
            case R.id.user_leave_message:
                // The list is made visible again before the reload, because an empty result
                // earlier may have left the placeholder showing.
                if (isUser){
                    lv_message.setVisibility(View.VISIBLE);
                    ll_my_no_message.setVisibility(View.GONE);
                    isUser =false;
                    loadMessage();
                }
                userPage=1;
                user_leave_message.setTextColor(getResources().getColor(R.color.colorbg));
                my_leave_message.setTextColor(getResources().getColor(R.color.light_black));
                break;
            case R.id.tv_publish_leave:
                startActivity(new Intent(this, MessageDeliveredActiviy.class));
                break;
        }
    }
}
