/*
 * Shows a paged list of complaints the signed-in user is handling, backed by a presenter that
 * posts to one endpoint and calls back into the view methods here. One shared parameter map
 * (token, page, pageSize and an optional orderId) feeds every request: the first load,
 * pull-to-refresh, load-more and the keyword search. The page counter is bumped in the result
 * callbacks rather than before sending, so the next load-more asks for whatever page the last full
 * result left. Tapping a row opens its detail screen, and the back row closes the activity.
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
import com.callenix.zuhaowan.adapter.MydisposeComplainAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.DisposeComplainBean;
import com.callenix.zuhaowan.ui.mine.presenter.MyDisposeComplainPresenter;
import com.callenix.zuhaowan.ui.mine.view.MyDisposeComplainView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.widget.xlistview.XListView;
import com.torlara.progressdialog.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MydisposeComplain extends BaseActivity implements MyDisposeComplainView, View.OnClickListener {

    private LinearLayout ll_back;
    private TextView tv_title, tv_goto_list;
    private EditText et_keyword;
    private LinearLayout ll_no_data;
    private List<DisposeComplainBean> complainlist;
    private MydisposeComplainAdapter adapter;
    private XListView xlv_rent_complain;
    private MyDisposeComplainPresenter myRentComplainPresenter;
    private KProgressHUD hud;
    /**
     * Reused by refresh and load-more; a search replaces it, so any orderId from that search stays
     * in effect for later paging.
     */
    private Map<String, String> parammap;
    private String token;
    private String orderId;
    /**
     * Next page to request; starts at 1 and is reset to 1 by refresh and search.
     */
    private int page = 1;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_mydispose_complain);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_keyword = (EditText) findViewById(R.id.et_keyword);
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        tv_goto_list = (TextView) findViewById(R.id.tv_goto_list);
        xlv_rent_complain = (XListView) findViewById(R.id.xlv_rent_complain);
        xlv_rent_complain.setPullRefreshEnable(true);
        xlv_rent_complain.setPullLoadEnable(true);
    }

    @Override
    public void initData() {
        tv_title.setText("我的投诉处理");
        et_keyword.setHint("订单编号");
        complainlist = new ArrayList<>();
        adapter = new MydisposeComplainAdapter(this, complainlist);
        xlv_rent_complain.setAdapter(adapter);
        myRentComplainPresenter = new MyDisposeComplainPresenter(this);
        // An empty string is the fallback when no token is stored, and it is still sent as the
        // token value.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        parammap = new HashMap<>();
        parammap.put("token", token);
        parammap.put("page", "" + page);
        parammap.put("pageSize", "15");
        // orderId is only assigned by a search, so on this first load it is added only if a search
        // already set it.
        if (!TextUtils.isEmpty(orderId)) {
            parammap.put("orderId", "" + orderId);
        }
        myRentComplainPresenter.doLoadList(Api.POST_COMPLAINLISTSELFDEAL, parammap);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(this);
        xlv_rent_complain.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MydisposeComplain.this, MydisposeComplainDetil.class);
                // XListView positions are one ahead of list indexes, so position 1 maps to
                // complainlist index 0.
                intent.putExtra("TsId", "" + complainlist.get(position - 1).getId());
                startActivity(intent);
            }
        });
        xlv_rent_complain.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 but keeps the rest of the map, including any search
                // orderId.
                page = 1;
                parammap.put("page", "" + page);
                myRentComplainPresenter.doLoadList(Api.POST_COMPLAINLISTSELFDEAL, parammap);
            }

            @Override
            public void onLoadMore() {
                // Sends the current page unchanged; it was already advanced when the previous
                // result was a full page.
                parammap.put("page", "" + page);
                myRentComplainPresenter.doLoadMoreList(Api.POST_COMPLAINLISTSELFDEAL, parammap);
            }
        });
        et_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    todoSearchComplain();
                }
                // Returning false leaves the default editor-action handling in place.
                return false;
            }
        });
        et_keyword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Compound drawables come in left, top, right, bottom order, so index 2 is the
                // right-hand icon.
                Drawable rightDrawable = et_keyword.getCompoundDrawables()[2];
                // 如果右边没有图片，不再处理
                if (rightDrawable != null) {
                    // 如果不是抬起事件，不再处理
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // A tap counts as hitting the icon when its x falls past width minus right
                        // padding minus icon width; with width 600, padding 20 and icon 40, any x
                        // above 540 triggers a search.
                        if (motionEvent.getX() > et_keyword.getWidth()
                                - et_keyword.getPaddingRight()
                                - rightDrawable.getIntrinsicWidth()) {
                            todoSearchComplain();
                        }
                    }
                }
                // Returning false lets the EditText still handle the touch for focus and cursor
                // placement.
                return false;
            }
        });
    }

    /**
     * 查询投诉记录
     */
    private void todoSearchComplain() {
        page = 1;
        // Old rows are cleared first, so they do not stay on screen while the new search loads.
        complainlist.clear();
        adapter.notifyDataSetChanged();
        parammap = new HashMap<>();
        parammap.put("token", token);
        parammap.put("page", "" + page);
        parammap.put("pageSize", "15");
        // Unlike initData, an empty field still puts orderId into the map, as an empty string.
        orderId = et_keyword.getText().toString().trim();
        parammap.put("orderId", "" + orderId);
        myRentComplainPresenter.doLoadList(Api.POST_COMPLAINLISTSELFDEAL, parammap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    public void showProgress() {
        // A new HUD is created on each call, and the field keeps only the latest one for
        // hideProgress.
        hud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideProgress() {
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
        // Both pull indicators are stopped, because this runs whichever request finished.
        xlv_rent_complain.stopRefresh();
        xlv_rent_complain.stopLoadMore();
    }

    @Override
    public void doLoadData(List<DisposeComplainBean> list) {
        if (list.size() > 0) {
            ll_no_data.setVisibility(View.GONE);
            // Only a full page of 15 advances the counter: 15 rows move page from 1 to 2, while 9
            // rows leave it at 1.
            if (list.size() == 15) {
                page++;
            }
            // A first-page result replaces the whole list rather than appending to it.
            complainlist.clear();
            complainlist.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            complainlist.clear();
            adapter.notifyDataSetChanged();
            ll_no_data.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void doLoadDataMore(List<DisposeComplainBean> list) {
        // Rows are appended only while page is past 1 and the batch is non-empty, and each
        // appended batch moves page forward by one.
        if (page != 1 && list.size() > 0) {
            page++;
            complainlist.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        ToastUtils.shortToast(mContext, msg);
    }
}
