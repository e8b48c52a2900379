/*
 * Shows the signed-in user's complaints as a paged list, 15 per request, with an optional filter
 * on the order number typed into the search box. initData builds the request map and asks the
 * presenter for page 1. Results come back through doLoadData for a first or searched page and
 * through doLoadDataMore for appended pages; hideProgress and showLoadFailMsg end each request.
 * The page counter, the request map and complainlist are shared by search, pull-to-refresh and
 * load-more. Tapping a row opens the detail screen with that complaint bean.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MyRentComplainAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.OrderComplainBean;
import com.callenix.zuhaowan.ui.mine.presenter.MyRentComplainPresenter;
import com.callenix.zuhaowan.ui.mine.presenter.MyRentComplainPresenterImpl;
import com.callenix.zuhaowan.ui.mine.view.MyRentComplainView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.widget.xlistview.XListView;
import com.torlara.progressdialog.KProgressHUD;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的租号投诉列表
 */
public class MyRentComplainListActivity extends BaseActivity implements MyRentComplainView, View.OnClickListener {
    private LinearLayout ll_back;
    private TextView tv_title;
    private EditText et_keyword;
    private LinearLayout ll_no_data;
    private TextView tv_goto_list;
    private XListView xlv_rent_complain;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_myrent_complain);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_keyword = (EditText) findViewById(R.id.et_keyword);
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        tv_goto_list = (TextView) findViewById(R.id.tv_goto_list);
        xlv_rent_complain = (XListView) findViewById(R.id.xlv_rent_complain);
        // Both pull gestures are enabled. The listener set in initListeners turns them into
        // refresh and load-more requests.
        xlv_rent_complain.setPullRefreshEnable(true);
        xlv_rent_complain.setPullLoadEnable(true);
    }

    private MyRentComplainAdapter adapter;
    /**
     * Rows shown by the adapter. Updates change this list in place with clear and addAll, then
     * call notifyDataSetChanged.
     */
    private List<OrderComplainBean> complainlist;
    private KProgressHUD hud;
    private MyRentComplainPresenterImpl myRentComplainPresenter;

    @Override
    public void initData() {
        tv_title.setText("我的租号投诉");
        et_keyword.setHint("订单编号");
        complainlist = new ArrayList<>();
        adapter = new MyRentComplainAdapter(this,complainlist);
        xlv_rent_complain.setAdapter(adapter);
        myRentComplainPresenter = new MyRentComplainPresenter(this);
        // The saved login token, or an empty string if none is stored. It is sent with every list
        // request.
        token = (String) SharedPreferencesUtils.getParam("spnameuser","spnameusertoken","");
        parammap = new HashMap<>();
        parammap.put("token", token);
        parammap.put("page", page + "");
        parammap.put("pageSize", "15");
        // On the first load orderId is still null, so no filter is sent and all complaints are
        // requested.
        if (!TextUtils.isEmpty(orderId)){
            parammap.put("orderId", orderId+"");
        }
        myRentComplainPresenter.doLoadList(Api.POST_COMPLAINLIST,parammap);

    }

    private String token ;
    /**
     * Number of the next page to request, starting at 1. It only moves forward after a result
     * comes back.
     */
    private int page = 1;
    /**
     * Shared parameters for refresh and load-more. A search replaces the whole map.
     */
    private Map<String, String> parammap;

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(this);
        et_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索
                    todoSearchComplain();
                }
                return false;
            }
        });
        et_keyword
                .setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Index 2 of getCompoundDrawables is the right-hand drawable, in the order
                        // left, top, right, bottom.
                        final Drawable drawable = et_keyword
                                .getCompoundDrawables()[2];
                        //如果右边没有图片，不再处理
                        if (drawable == null)
                            return false;
                        //如果不是抬起事件，不再处理
                        if (motionEvent.getAction() != MotionEvent.ACTION_UP)
                            return false;
                        // True when the touch ends inside the right drawable's strip. For example,
                        // with width 600, right padding 20 and a 48-pixel icon, any x above 532
                        // starts a search.
                        if (motionEvent.getX() > et_keyword.getWidth()
                                - et_keyword.getPaddingRight()
                                - drawable.getIntrinsicWidth()) {
                            todoSearchComplain();
                        }
                        // Returning false lets the EditText still handle the touch itself, for
                        // example moving the cursor or taking focus.
                        return false;
                    }
                });
        xlv_rent_complain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, MyRentComplainDetil.class);
                // Row positions are one higher than complainlist indexes, so the row at position 1
                // maps to item 0.
                intent.putExtra("complainbean", (Serializable) complainlist.get(position - 1));
                startActivity(intent);
            }
        });
        xlv_rent_complain.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh keeps the current map, so an active orderId filter stays in force. It
                // only rewinds page to 1.
                page = 1;
                parammap.put("page", page + "");
                myRentComplainPresenter.doLoadList(Api.POST_COMPLAINLIST,parammap);
            }

            @Override
            public void onLoadMore() {
                // Sends whatever page doLoadData or doLoadDataMore last advanced to.
                parammap.put("page", page + "");
                myRentComplainPresenter.doLoadMoreList(Api.POST_COMPLAINLIST,parammap);
            }
        });
    }

    /**
     * The last trimmed search keyword, used as the orderId filter when it is not empty.
     */
    private String orderId;

    private void todoSearchComplain() {
        page=1;
        complainlist.clear();
        adapter.notifyDataSetChanged();
        // Building a new map makes sure an orderId from an earlier search is dropped when the box
        // is now empty.
        parammap = new HashMap<>();
        parammap.put("token", token);
        parammap.put("page", page + "");
        parammap.put("pageSize", "15");
        // The list was already cleared above, so a search with no matches leaves it empty and
        // shows only the no-data view.
        orderId = et_keyword.getText().toString().trim();
        if (!TextUtils.isEmpty(orderId)){
            parammap.put("orderId", orderId+"");
        }
        myRentComplainPresenter.doLoadList(Api.POST_COMPLAINLIST,parammap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_back:
                finish();
                break;
            default:break;
        }
    }

    @Override
    public void showProgress() {
        // A new HUD is created on each call. hud holds only the most recent one.
        hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
        // Also ends the pull-to-refresh and load-more animations. Because showLoadFailMsg calls
        // this method, both end on failure too.
        xlv_rent_complain.stopRefresh();
        xlv_rent_complain.stopLoadMore();
    }

    @Override
    public void doLoadData(List<OrderComplainBean> datalist) {
        if (datalist.size()>0){
            ll_no_data.setVisibility(View.GONE);
            // A full page of 15 means more may follow, so the next request moves on. For example,
            // 15 results on page 1 set page to 2, while 9 results leave page at 1.
            if (datalist.size() == 15){
                page ++;
            }
            // This result replaces the list rather than adding to it, because it answers a
            // first-page, refresh or search request.
            complainlist.clear();
            complainlist.addAll(datalist);
            adapter.notifyDataSetChanged();
        }else {
            // An empty result shows the no-data view and leaves complainlist as it was.
            ll_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doLoadDataMore(List<OrderComplainBean> datalist) {
        // Appended results are dropped while page is still 1, which is the case until a full first
        // page has arrived. Empty results are dropped too and leave page unchanged.
        if (page == 1 || datalist.size() == 0){
            return;
        }else {
            // page advances after every non-empty append, whatever its size. For example, page 2
            // returning 15 rows sets page to 3.
            page ++ ;
            complainlist.addAll(datalist);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadFailMsg(String errormsg) {
        hideProgress();
        ToastUtils.shortToast(this, errormsg);
    }
}
