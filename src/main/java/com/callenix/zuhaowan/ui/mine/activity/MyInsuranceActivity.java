/*
 * Shows the signed-in user's compensation claims as a paged list, with pull-to-refresh and
 * load-more. A presenter does the fetching and reports back through the view callbacks. On refresh
 * it replaces the rows, on load-more it appends them, and on failure it stops the progress
 * indicators. One parameter map holds the token and page size, and only its page entry changes
 * between requests. That entry follows the `page` counter, which the result callbacks move
 * forward. `initViews` must run before `initData` and `initListeners`, because those two use the
 * views it finds.
 */
package com.callenix.zuhaowan.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MyInsuranceAdapter;
import com.callenix.zuhaowan.adapter.QuickListAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.callenix.zuhaowan.bean.InsuranceBean;
import com.callenix.zuhaowan.ui.mine.presenter.MyInsuranceListPresenter;
import com.callenix.zuhaowan.ui.mine.presenter.MyInsuranceListPresenterImpl;
import com.callenix.zuhaowan.ui.mine.view.MyInsuranceListView;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.xlistview.XListView;
import com.torlara.progressdialog.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyInsuranceActivity extends BaseActivity implements View.OnClickListener, MyInsuranceListView {
    private LinearLayout ll_back;
    private TextView tv_title;
    private LinearLayout ll_nodata_togo;
    private TextView tv_goto_list;
    private XListView xlv_data;
    private KProgressHUD hud;
    private MyInsuranceAdapter adapter;
    /**
     * The adapter is built on this list, so rows are cleared and added in place and the adapter is
     * then notified, rather than the list being replaced.
     */
    private List<InsuranceBean> shelflist = new ArrayList<>();
    private MyInsuranceListPresenterImpl insuranceListPresenter;
    /**
     * Built once in `initData` and reused by every later request, so a key put here stays for
     * every later call.
     */
    private Map<String, String> parammap;
    /**
     * The next page number to request; the result callbacks advance it, not the request methods.
     */
    private int page = 1;
    private String token = "";
    private String url = "";

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_my_insurance);
    }

    @Override
    public void initViews() {
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_nodata_togo = (LinearLayout) findViewById(R.id.ll_nodata_togo);
        tv_goto_list = (TextView) findViewById(R.id.tv_goto_list);
        tv_goto_list.setVisibility(View.GONE);
        xlv_data = (XListView) findViewById(R.id.xlv_data);
        xlv_data.setPullRefreshEnable(true);
        xlv_data.setPullLoadEnable(true);
    }

    @Override
    public void initData() {
        tv_title.setText("我的保障补偿");
        adapter = new MyInsuranceAdapter(R.layout.item_insurance_list, shelflist);
        xlv_data.setAdapter(new QuickListAdapter(adapter));
        url = Api.POST_CLAIMLIST;
        // Read from shared preferences with an empty-string default and sent as it is.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        insuranceListPresenter = new MyInsuranceListPresenter(this);
        parammap = new HashMap<>();
        parammap.put("token", token);
        parammap.put("page", "" + page);
        // Kept in step with the 15-row threshold in `doRefreshInsuranceListResult`, which takes a
        // full page to mean more may follow.
        parammap.put("pageSize", "15");
        insuranceListPresenter.doRefreshInsuranceList(url, parammap);
    }

    @Override
    public void initListeners() {
        ll_back.setOnClickListener(this);
        xlv_data.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so that a refresh always asks for the first page,
                // whatever load-more calls came before.
                page = 1;
                parammap.put("page", "" + page);
                insuranceListPresenter.doRefreshInsuranceList(url, parammap);
            }

            @Override
            public void onLoadMore() {
                // The page is not advanced here; `doLoadMoreInsuranceListResult` advances it only
                // after rows arrive.
                parammap.put("page", "" + page);
                insuranceListPresenter.doLoadMoreInsuranceList(url, parammap);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void showRefreshProgress() {
        // A new HUD is created on each call, and `hideProgress` dismisses only the one held in
        // `hud` at that time.
        hud = KProgressHUD.create(mContext).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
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
        // Both indicators are stopped because this path ends either kind of request.
        xlv_data.stopRefresh();
        xlv_data.stopLoadMore();
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
    }

    @Override
    public void doRefreshInsuranceListResult(List<InsuranceBean> list) {
        // An empty refresh result clears the old rows and shows the empty-state layout.
        if (list.size() > 0) {
            ll_nodata_togo.setVisibility(View.GONE);
            shelflist.clear();
            shelflist.addAll(list);
            adapter.notifyDataSetChanged();
            // A full first page means a next page may exist. For example, 15 rows move `page` from
            // 1 to 2, so load-more asks for page 2, while 9 rows leave it at 1.
            if (list.size() >= 15) {
                page++;
            }

        } else {
            shelflist.clear();
            adapter.notifyDataSetChanged();
            ll_nodata_togo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doLoadMoreInsuranceListResult(List<InsuranceBean> list) {
        // An empty load-more result leaves both the rows and `page` unchanged, so the next
        // load-more asks for the same page again.
        if (list.size() > 0) {
            page++;
            shelflist.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        hideProgress();
        // Rows already listed stay visible on failure; the empty-state layout appears only when
        // nothing has loaded.
        if (shelflist.size() <= 0) {
            ll_nodata_togo.setVisibility(View.VISIBLE);
        }
    }
}
