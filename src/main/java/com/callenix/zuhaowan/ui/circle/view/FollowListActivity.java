/*
 * Shows a paged list of users the current user follows, or of the user's fans, chosen by the
 * "type" extra (1 = follows, otherwise fans). Two tab views switch between the lists. Requests go
 * through FollowListPresenter, which calls back loadFollowListData for a first page or refresh and
 * loadFollowListMore for later pages. The row list `list` and the adapter items `baseItems` are
 * kept in the same order, so one position indexes both. Scrolling loads more pages, pulling down
 * refreshes, and a row action follows or unfollows that user.
 */
package com.callenix.zuhaowan.ui.circle.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.adapter.PraisedListAdapter;
import com.callenix.zuhaowan.ui.circle.bean.PraisedBean;
import com.callenix.zuhaowan.ui.circle.contract.FollowListContract;
import com.callenix.zuhaowan.ui.circle.presenter.FollowListPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.magicrecycleview.BaseItem;
import com.callenix.zuhaowan.widget.magicrecycleview.BaseRecyclerAdapter;
import com.callenix.zuhaowan.widget.magicrecycleview.MagicRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowListActivity extends BaseMvpActivity<FollowListPresenter> implements FollowListContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srl_tribe)
    SwipeRefreshLayout srlTribe;
    @BindView(R.id.rcv)
    MagicRecyclerView rcv;
    @BindView(R.id.ll_follows)
    LinearLayout ll_follows;
    @BindView(R.id.tv_follows)
    TextView tv_follows;
    @BindView(R.id.ll_fans)
    LinearLayout ll_fans;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.v_follows)
    View v_follows;
    @BindView(R.id.v_fans)
    View v_fans;
    /**
     * Holds the next page to request, not the last one loaded. It is reset to 1 on a tab switch or
     * refresh and rises by one after each non-empty response.
     */
    private int page = 1;
    private String url = "";
    private int type = 1;
    /**
     * Is true while a load-more request is pending, so repeated scroll events send only one
     * request. loadFollowListMore clears it.
     */
    private boolean loading = false;
    /**
     * Blocks a second pull-to-refresh until loadFollowListData clears it.
     */
    private boolean refresh = false;
    /**
     * Records the row whose follow button was pressed, so doDealwithSuccess knows which entry to
     * flip.
     */
    private int doPosition;
    private LinearLayoutManager layoutManager;
    private PraisedListAdapter adapter;
    private List<PraisedBean> list;
    private Map<String, Object> parammap;
    /**
     * Wraps each PraisedBean for the adapter and mirrors `list` index by index.
     */
    private ArrayList<BaseItem> baseItems = new ArrayList<>();

    @Override
    public int getContentViewId() {
        return R.layout.activity_follow_list;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        layoutManager = new LinearLayoutManager(mContext);
        rcv.setLayoutManager(layoutManager);
        rcv.setItemAnimator(new DefaultItemAnimator());
        // A change duration of zero means a row updated after a follow toggle is redrawn without a
        // change animation.
        rcv.getItemAnimator().setChangeDuration(0);
        srlTribe.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        srlTribe.setOnRefreshListener(this);
        srlTribe.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        list = new ArrayList<>();
        adapter = new PraisedListAdapter(mContext);
        rcv.setAdapter(adapter);
        // The footer is shown only while a load-more request is pending.
        rcv.hideFooter();
    }

    @Override
    public void loadData() {
        setTitle("关注与粉丝");
        // The unboxing cast requires the "type" extra to be present as an Integer.
        type = (int) getIntent().getExtras().get("type");
        final String token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken","");
        adapter.setDealListener(new PraisedListAdapter.OnDealListener() {
            @Override
            public void onItemClick(int position) {
                doPosition = position;
                PraisedBean bean = list.get(position);
                Map<String, Object> attmap = new HashMap<>();
                attmap.put("token", token);
                attmap.put("fuid", bean.getUid());
                // is_follow 0 sends a follow request and 1 sends a cancel request. Any other value
                // sends nothing.
                switch (bean.getIs_follow()) {
                    case 0:
                        getPresenter().doDealwith(Api.POST_QUAN_FOLLOWUSER, attmap);
                        break;
                    case 1:
                        getPresenter().doDealwith(Api.POST_QUAN_CANCELFOLLOW, attmap);
                        break;
                }
            }
        });
        if (type == 1) {
            showFollows();
            url = Api.POST_CRICLE_FOLLOELIST;
        } else {
            url = Api.POST_CRICLE_FANSLIST;
            showFans();
        }

        parammap = new HashMap<>();
        parammap.put("token", token);
        parammap.put("page", page + "");
        // Every request asks for 15 rows. page is sent as a string, and the same map is reused and
        // has its "page" entry overwritten before each later request.
        parammap.put("pageSize", "15");
        getPresenter().doRefreshList(url, parammap, type);
        initListeners();
    }

    public void initListeners() {
        ll_follows.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both row collections before requesting, so rows from the other tab are
                // not shown while the new page loads. Page is reset to 1, and the new url and type
                // are used by later load-more and refresh calls.
                showFollows();
                list.clear();
                baseItems.clear();
                adapter.setBaseDatas(baseItems);
                type = 1;
                page = 1;
                parammap.put("page", page + "");
                url = Api.POST_CRICLE_FOLLOELIST;
                getPresenter().doRefreshList(url, parammap, type);
            }
        });
        ll_fans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFans();
                list.clear();
                baseItems.clear();
                adapter.setBaseDatas(baseItems);
                type = 2;
                page = 1;
                parammap.put("page", page + "");
                url = Api.POST_CRICLE_FANSLIST;
                getPresenter().doRefreshList(url, parammap, type);
            }
        });
        rcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (rcv.refreshAble()) {
                    srlTribe.setEnabled(true);
                }
                // Loads more only when the view reports it can load more and the user is scrolling
                // down. Because page already points past the last loaded page, the first page load
                // sets it to 2 and this call fetches page 2; a non-empty reply then makes it 3.
                if (rcv.loadAble() && dy > 0) {
                    if (!loading) {
                        loading = true;
                        rcv.showFooter();
                        parammap.put("page", page + "");
                        getPresenter().doLoadMoreList(url, parammap, type);
                    }
                }
                if (rcv.tagGone()) {
                }
            }
        });
        rcv.addOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, BaseItem data, View view) {
                // If position is outside `list`, for example just after a tab switch cleared it,
                // get throws. The catch then redraws the adapter instead of opening a profile.
                try {
                    PraisedBean bean = list.get(position);
                    Intent intent = new Intent(mContext, UserGameCircleActivity.class);
                    intent.putExtra("uid", bean.getUid());
                    intent.putExtra("uname", bean.getUserid());
                    startActivity(intent);
                } catch (Exception e) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void showFollows() {
        tv_follows.setTextColor(getResources().getColor(R.color.colorbg));
        v_follows.setVisibility(View.VISIBLE);
        tv_fans.setTextColor(getResources().getColor(R.color.txt_gray_color));
        v_fans.setVisibility(View.INVISIBLE);
    }

    private void showFans() {
        tv_follows.setTextColor(getResources().getColor(R.color.txt_gray_color));
        v_follows.setVisibility(View.INVISIBLE);
        tv_fans.setTextColor(getResources().getColor(R.color.colorbg));
        v_fans.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        showLoading();
        // The check avoids restarting the spinner when the pull gesture has already started it.
        if(!srlTribe.isRefreshing()){
            srlTribe.setRefreshing(true);
        }
    }

    @Override
    public void hideProgress() {
        hideLoading();
        srlTribe.setRefreshing(false);
    }

    /**
     * A non-empty refresh replaces both the list and the adapter items, then advances page. An
     * empty result clears the rows.
     */
    @Override
    public void loadFollowListData(List<PraisedBean> mbeans) {
        if (mbeans.size() > 0) {
            // page rises only for non-empty data. After the first successful load it is 2, so the
            // next scroll requests page 2.
            page++;
            list.clear();
            list.addAll(mbeans);
            baseItems.clear();
            for (int i = 0; i < mbeans.size(); i++) {
                //整个内容的对象
                BaseItem<PraisedBean> baseItem = new BaseItem<>();
                baseItem.setData(mbeans.get(i));
                baseItems.add(baseItem);
            }
            adapter.setBaseDatas(baseItems);
        }else {
            list.clear();
            baseItems.clear();
            adapter.setBaseDatas(baseItems);
            // Clears the rows and releases the refresh guard.
            srlTribe.requestFocus();
        }
        refresh = false;
    }

    @Override
    public void loadFollowListMore(List<PraisedBean> mbeans) {
        // Appends to both collections in the same order. An empty reply leaves page unchanged, so
        // the next scroll asks for the same page again.
        if (mbeans.size() > 0) {
            page++;
            list.addAll(mbeans);
            for (int i = 0; i < mbeans.size(); i++) {
                //整个内容的对象
                BaseItem<PraisedBean> baseItem = new BaseItem<>();
                baseItem.setData(mbeans.get(i));
                baseItems.add(baseItem);
            }
            adapter.setBaseDatas(baseItems);
        } else {
            showToastMsg("已经到底了");
        }
        // Runs for both empty and non-empty replies, so the footer is hidden and further load-more
        // requests are allowed either way.
        rcv.hideFooter();
        loading = false;
    }

    @Override
    public void doDealwithSuccess(String msg) {
        showToastMsg(msg);
        // Flips the stored state: 1 becomes 0, and any other value becomes 1. The bean is then
        // written back to the same-position adapter item so the row redraws.
        int isFollow = 1 == list.get(doPosition).getIs_follow() ? 0 : 1;
        list.get(doPosition).setIs_follow(isFollow);
        baseItems.get(doPosition).setData(list.get(doPosition));
        adapter.setBaseDatas(baseItems);
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    protected FollowListPresenter createPresenter() {
        return new FollowListPresenter(this);
    }

    @Override
    public void onRefresh() {
        // Sets the guard, resets the page to 1 and refetches the current tab, while url and type
        // keep their current values.
        if (!refresh) {
            refresh = true;
            page = 1;
            parammap.put("page", page + "");
            getPresenter().doRefreshList(url, parammap, type);
        }
    }
}
