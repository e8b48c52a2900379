/*
 * Lists the user's time-limited shelves 15 at a time, with pull-to-refresh, load-more and search
 * by shelf number. One shared parammap holds the token, page, pageSize and an optional actId. The
 * first load, refresh, load-more and search all change this map and resend it, so a search keyword
 * stays in effect for later refreshes and loads. page is advanced only in the result callbacks,
 * after a full refresh page or any non-empty load-more. Tapping a row toggles its selected flag,
 * and its buy action opens ShelvesLimitTimeBuyActivity with the row's haoId.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ShelfLimitTimeListAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.TimeLimitShelfBean;
import com.callenix.zuhaowan.ui.mine.presenter.MyTimeLimitShelfListPresenter;
import com.callenix.zuhaowan.ui.mine.presenter.MyTimeLimitShelfListPresenterImpl;
import com.callenix.zuhaowan.ui.mine.view.MyShelvesLimittimeListView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.xlistview.XListView;
import com.torlara.progressdialog.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 限时货架管理 Activity.
 */

public class ShelvesLimittimeManageActivity extends BaseActivity implements MyShelvesLimittimeListView {

    private LinearLayout ll_back;
    private TextView tv_title,tv_goto_list,tv_try;
    private EditText et_keyword;
    private LinearLayout ll_nodata_togo,ll_nodata_netfailure;
    private XListView xlv_data;
    private ShelfLimitTimeListAdapter shelfLimitTimeListAdapter;
    /**
     * Backing list shared by reference with the adapter; results clear and refill it instead of
     * replacing it, so the adapter keeps seeing the same list.
     */
    private List<TimeLimitShelfBean> shelflist = new ArrayList<>();
    /**
     * Page number the next load-more sends; it starts at 1 and is reset to 1 by refresh and
     * search.
     */
    private int page = 1;
    private String token = "";
    private String url = "";
    /**
     * Never changed in this class, so the first request never carries actId; searches write the
     * keyword straight into parammap instead.
     */
    private String actId = "";
    private KProgressHUD hud;
    private MyTimeLimitShelfListPresenterImpl timeLimitShelfListPresenter;
    private Map<String,String> parammap;


    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_limittimeshelf_list);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout)findViewById(R.id.ll_back);
        tv_title = (TextView)findViewById(R.id.tv_title);
        et_keyword = (EditText)findViewById(R.id.et_keyword);
        ll_nodata_togo = (LinearLayout)findViewById(R.id.ll_nodata_togo);
        tv_goto_list = (TextView)findViewById(R.id.tv_goto_list);
        ll_nodata_netfailure = (LinearLayout)findViewById(R.id.ll_nodata_netfailure);
        tv_try = (TextView)findViewById(R.id.tv_try);
        xlv_data = (XListView)findViewById(R.id.xlv_data);
        xlv_data.setPullRefreshEnable(true);
        xlv_data.setPullLoadEnable(true);
    }

    @Override
    public void initData() {
        tv_title.setText("限时货架管理");
        et_keyword.setHint("货架编号");
        tv_goto_list.setVisibility(View.GONE);
        shelfLimitTimeListAdapter = new ShelfLimitTimeListAdapter(mContext,shelflist);
        xlv_data.setAdapter(shelfLimitTimeListAdapter);
        url = Api.POST_TIMELIMITLIST;
        token = (String) SharedPreferencesUtils.getParam
                ("spnameuser","spnameusertoken","");
        timeLimitShelfListPresenter = new MyTimeLimitShelfListPresenter(this);
        parammap = new HashMap<>();
        parammap.put("token",token);
        parammap.put("page",""+page);
        // The 15 here must match the full-page test in doRefreshListResult, which decides whether
        // page moves on.
        parammap.put("pageSize","15");
        if(!TextUtils.isEmpty(actId)){
            parammap.put("actId",""+actId);
        }
        timeLimitShelfListPresenter.doRefreshTimeLimitShelfList(url,parammap);
        // setListener is called with two listener types: this one toggles the row bean's selected
        // flag and redraws the list.
        shelfLimitTimeListAdapter.setListener(new ShelfLimitTimeListAdapter.OnShowListener() {
            @Override
            public void onItemClick(int position) {
                if (shelflist.get(position).selected) {
                    shelflist.get(position).selected = false;
                } else {
                    shelflist.get(position).selected = true;
                }
                shelfLimitTimeListAdapter.notifyDataSetChanged();
            }
        });

        shelfLimitTimeListAdapter.setListener(new ShelfLimitTimeListAdapter.OnBuyListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                intent.setClass(mContext,ShelvesLimitTimeBuyActivity.class);
                // Passed under "shelvesid", the key ShelvesLimitTimeBuyActivity reads in its
                // initData.
                intent.putExtra("shelvesid",shelflist.get(position).haoId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Returning false keeps the editor's default action handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                }
                return false;
            }
        });

        et_keyword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Index 2 of the compound drawables is the right-hand icon (left, top, right,
                // bottom order).
                Drawable drawable = et_keyword.getCompoundDrawables()[2];
                //如果右边没有图片，不再处理
                if (drawable == null)
                    return false;
                //如果不是抬起事件，不再处理
                if (event.getAction() != MotionEvent.ACTION_UP)
                    return false;
                // The touch counts as hitting the icon when it lands in the strip just inside the
                // right padding; for example, with width 600, padding 20 and a 40-wide icon, any x
                // above 540 starts a search.
                if (event.getX() > et_keyword.getWidth()
                        - et_keyword.getPaddingRight()
                        - drawable.getIntrinsicWidth()) {
                    doSearch();
                }
                // Returning false lets the EditText still handle the touch for focus and cursor
                // placement.
                return false;
            }
        });

        xlv_data.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1 but keeps any actId from an earlier search.
                page = 1;
                parammap.put("page",""+page);
                timeLimitShelfListPresenter.doRefreshTimeLimitShelfList(url,parammap);
            }

            @Override
            public void onLoadMore() {
                // Sends page as last advanced by a result callback; the increment happens only
                // when results arrive.
                parammap.put("page",""+page);
                timeLimitShelfListPresenter.doLoadMoreTimeLimitShelfList(url,parammap);
            }
        });

    }

    /**
     * 执行查询
     */
    private void doSearch() {
        page = 1;
        parammap.put("page", "" + page);
        // The trimmed keyword stays in parammap, so later refreshes and load-mores keep filtering
        // by it until another search replaces it.
        parammap.put("actId", et_keyword.getText().toString().trim());
        timeLimitShelfListPresenter.doRefreshTimeLimitShelfList
                (url, parammap);
    }

    @Override
    public void showRefreshProgress() {
        // Only hideProgress dismisses this HUD; hideRefreshProgress just stops the list header.
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void hideRefreshProgress() {
        xlv_data.stopRefresh();
    }

    @Override
    public void hideLoadMoreProgress() {
        xlv_data.stopLoadMore();
    }

    @Override
    public void hideProgress() {
        xlv_data.stopRefresh();
        xlv_data.stopLoadMore();
        if(hud!=null && hud.isShowing()){
            hud.dismiss();
        }
    }

    @Override
    public void doRefreshListResult(List<TimeLimitShelfBean> list) {
        if (list.size() > 0) {
            ll_nodata_togo.setVisibility(View.GONE);
            ll_nodata_netfailure.setVisibility(View.GONE);
            shelflist.clear();
            shelflist.addAll(list);
            shelfLimitTimeListAdapter.notifyDataSetChanged();
            // Only a full page moves the counter on: 15 rows make page 2 for the next load-more,
            // while 9 rows leave it at 1.
            if (list.size() >= 15) {
                page++;
            }
        } else {
            // An empty result clears the old rows and shows the no-data view.
            shelflist.clear();
            shelfLimitTimeListAdapter.notifyDataSetChanged();
            ll_nodata_togo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doLoadMoreListResult(List<TimeLimitShelfBean> list) {
        // Any non-empty page is appended and advances page; an empty page leaves both the list and
        // the counter unchanged.
        if (list.size() > 0) {
            page++;
            shelflist.addAll(list);
            shelfLimitTimeListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        hideProgress();
        // The failure view appears only when no rows are listed, so a failed load-more leaves the
        // loaded rows on screen.
        if(shelflist.size() <= 0){
            ll_nodata_togo.setVisibility(View.GONE);
            ll_nodata_netfailure.setVisibility(View.VISIBLE);
        }
    }
}
