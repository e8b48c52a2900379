/*
 * Shows the user's horns as a paged list that can be refreshed, extended, searched and pruned.
 * initData builds one shared request map (token, page, pageSize 15, optional actId) and asks the
 * presenter for page 1. Pull-to-refresh, load-more and search all rewrite the page entry of that
 * same map and call the presenter again. The presenter answers through the MyHornListView
 * callbacks, which replace or append rows in shelflist, advance page and toggle the empty and
 * network-failure panels. Deleting goes through a confirmation dialog and a separate request, and
 * the row is removed only when the success callback arrives.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.dialog.DialogInterface;
import com.callenix.dialog.MDAlertDialog;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.HornManageAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.HornBean;
import com.callenix.zuhaowan.ui.mine.presenter.MyHornListPresenter;
import com.callenix.zuhaowan.ui.mine.presenter.MyHornListPresenterImpl;
import com.callenix.zuhaowan.ui.mine.view.MyHornListView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ToastUtils;
import com.callenix.zuhaowan.widget.xlistview.XListView;
import com.torlara.progressdialog.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 喇叭列表
 */

public class HornManageActivity extends BaseActivity implements MyHornListView {

    private XListView xlv_data;
    private LinearLayout ll_back;
    private TextView tv_title;
    private TextView tv_try;
    private LinearLayout ll_nodata_netfailure;
    private LinearLayout ll_nodata_togo;
    private TextView tv_goto_list;
    private EditText et_keyword;

    /**
     * Backing list shared with the adapter; the callbacks change it in place and then notify the
     * adapter, so it must not be reassigned.
     */
    private List<HornBean> shelflist = new ArrayList<>();
    private HornManageAdapter shelfLimitTimeListAdapter;
    private KProgressHUD hud;
    /**
     * Request parameters reused by refresh, load-more and search; an actId set by a search stays
     * in the map for later refreshes and load-mores.
     */
    private Map<String, String> parammap;
    private MyHornListPresenterImpl hornListPresenter;
    /**
     * Next page number to request; it starts at 1 and is advanced by the result callbacks, not
     * when a request is sent.
     */
    private int page = 1;
    private String token = "";
    private String url = "";
    /**
     * Empty at start, so initData leaves actId out of the first request.
     */
    private String actId = "";
    /**
     * Index of the row chosen for deletion, kept until the server replies.
     */
    private int delposition;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_horn_manage);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        et_keyword = (EditText) findViewById(R.id.et_keyword);
        ll_nodata_togo = (LinearLayout) findViewById(R.id.ll_nodata_togo);
        tv_goto_list = (TextView) findViewById(R.id.tv_goto_list);
        ll_nodata_netfailure = (LinearLayout) findViewById(R.id.ll_nodata_netfailure);
        tv_try = (TextView) findViewById(R.id.tv_try);

        xlv_data = (XListView) findViewById(R.id.xlv_data);
        // Both pull gestures are enabled; their handlers are set in initListeners.
        xlv_data.setPullRefreshEnable(true);
        xlv_data.setPullLoadEnable(true);


    }

    @Override
    public void initData() {

        tv_title.setText("喇叭管理");
        et_keyword.setHint("货架编号");
        tv_goto_list.setVisibility(View.GONE);

        shelfLimitTimeListAdapter = new HornManageAdapter(mContext, shelflist);
        xlv_data.setAdapter(shelfLimitTimeListAdapter);

        url = Api.POST_TRUMPETLIST;
        // Read from preferences, with an empty string as the default when nothing is stored.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");

        hornListPresenter = new MyHornListPresenter(this);
        parammap = new HashMap<>();
        parammap.put("token", token);
        parammap.put("page", page + "");
        // A page size of 15 matches the threshold in doRefreshListResult that decides whether
        // another page may exist.
        parammap.put("pageSize", "15");
        if (!TextUtils.isEmpty(actId))
            parammap.put("actId", actId + "");
        hornListPresenter.doRefreshHornList(url, parammap);


        // Tapping a row flips its selected flag and redraws the whole list.
        shelfLimitTimeListAdapter.setListener(new HornManageAdapter.OnShowListener() {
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

        // The delete button only records the position and asks for confirmation; nothing is sent
        // until the dialog's right button is pressed.
        shelfLimitTimeListAdapter.setListener(new HornManageAdapter.OnDelListener() {
            @Override
            public void onItemClick(int position) {
                delposition = position;
                initLogOutMDDialog(shelflist.get(position));
            }
        });

    }

    private void doDelHorn(HornBean hornBean) {
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("id", hornBean.getId());
        hornListPresenter.doDelHorn(Api.POST_TRUMPETDEL, map);
    }

    /**
     * Builds and shows a dialog with fractional height and width; only the right (confirm) button
     * calls doDelHorn, while the left and goto buttons just dismiss it.
     */
    private void initLogOutMDDialog(HornBean hornBean) {
        //删除喇叭的确认dialog
        MDAlertDialog mdAlertDialog = new MDAlertDialog.Builder(HornManageActivity.this)
                .setHeight(0.21f)
                .setWidth(0.7f)
                .setTitleVisible(true)
                .setTitleText("提示")
                .setTitleTextColor(R.color.black_light)
                .setContentText("确定删除喇叭？")
                .setContentTextColor(R.color.black_light)
                .setLeftButtonText("取消")
                .setLeftButtonTextColor(R.color.light_black)
                .setRightButtonText("确定")
                .setRightButtonTextColor(R.color.black_light)
                .setTitleTextSize(16)
                .setContentTextSize(14)
                .setButtonTextSize(14)
                .setOnclickListener(new DialogInterface.OnLeftAndRightAndGotoClickListener<MDAlertDialog>() {
                    @Override
                    public void clickLeftButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(MDAlertDialog dialog, View view) {
                        doDelHorn(hornBean);
                        dialog.dismiss();
                    }

                    @Override
                    public void clickGotoButton(MDAlertDialog dialog, View view) {
                        dialog.dismiss();
                    }
                }).build();
        mdAlertDialog.show();
    }


    @Override
    public void initListeners() {
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        et_keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 按了软键盘的搜索键之后执行搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                }
                // Returning false lets the editor's default action handling continue after the
                // search starts.
                return false;
            }
        });

        et_keyword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of the compound drawables is the right-hand icon; touches that land on
                // it start a search.
                Drawable drawable = et_keyword.getCompoundDrawables()[2];
                if (drawable != null && event.getAction() == MotionEvent.ACTION_UP) {
                    // The icon occupies the last drawable width before the right padding: for a
                    // 600px field with 20px padding and a 40px icon, only x above 540 counts.
                    if (event.getX() > et_keyword.getWidth() - et_keyword.getPaddingRight()
                            - drawable.getIntrinsicWidth()) {
                        doSearch();
                    }
                }
                // False keeps the normal EditText touch handling, such as cursor placement and
                // focus.
                return false;
            }
        });


        xlv_data.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts at page 1 but keeps any actId left by an earlier search.
                page = 1;
                parammap.put("page", page + "");
                hornListPresenter.doRefreshHornList(url, parammap);
            }

            @Override
            public void onLoadMore() {
                // Sends the current page value, which the last non-empty result has already
                // advanced.
                parammap.put("page", page + "");
                hornListPresenter.doLoadMoreHornList(url, parammap);
            }
        });

    }

    private void doSearch() {
        //搜索
        page = 1;
        parammap.put("page", page + "");
        // An empty keyword sends an empty actId rather than removing the key.
        parammap.put("actId", et_keyword.getText().toString().trim());
        hornListPresenter.doRefreshHornList(url, parammap);
    }

    @Override
    public void showProgress() {
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        hud.show();
    }

    @Override
    public void showRefreshProgress() {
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

    /**
     * Stops both list animations as well as the HUD, so it ends whichever kind of loading was
     * shown.
     */
    @Override
    public void hideProgress() {
        xlv_data.stopRefresh();
        xlv_data.stopLoadMore();
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }


    @Override
    public void doRefreshListResult(List<HornBean> list) {
        // A non-empty result replaces every row; an empty one clears the list and shows the
        // no-data panel.
        if (list.size() > 0) {
            ll_nodata_togo.setVisibility(View.GONE);
            ll_nodata_netfailure.setVisibility(View.GONE);
            shelflist.clear();
            shelflist.addAll(list);
            shelfLimitTimeListAdapter.notifyDataSetChanged();
            // A full page of 15 suggests more rows exist, so page moves from 1 to 2 for the next
            // load-more; a shorter first page leaves page at its current value.
            if (list.size() >= 15) {
                page++;
            }
        } else {
            shelflist.clear();
            shelfLimitTimeListAdapter.notifyDataSetChanged();
            ll_nodata_togo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doLoadMoreListResult(List<HornBean> list) {
        // Each non-empty batch is appended and advances page; an empty batch changes nothing.
        if (list.size() > 0) {
            page++;
            shelflist.addAll(list);
            shelfLimitTimeListAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void doDelResult(String msg) {
        // Removes by the stored index rather than by id, so it relies on delposition still
        // pointing at the horn that was deleted.
        shelflist.remove(delposition);
        shelfLimitTimeListAdapter.notifyDataSetChanged();
        ToastUtils.shortToast(mContext, msg);
    }

    @Override
    public void doDelFailureResult(String msg) {
        ToastUtils.shortToast(mContext, msg);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        HornManageActivity.this.hideProgress();
        // The failure panel only replaces an empty list; rows already shown stay visible, and only
        // the loading indicators stop.
        if (shelflist.size() <= 0) {
            ll_nodata_togo.setVisibility(View.GONE);
            ll_nodata_netfailure.setVisibility(View.VISIBLE);
        }
    }
}
