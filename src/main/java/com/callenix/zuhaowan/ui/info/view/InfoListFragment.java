/*
 * Shows a paged, pull-to-refresh list of news items for one category, or for every category when
 * the id is 0, and opens each item in a web page. onRefresh, also reached from loadData, resets
 * page to 1 and asks the presenter for the first page. loadInfoData and loadInfoMore then fill the
 * shared beans list the adapter draws from and advance page. Scrolling to the end asks for the
 * next page with the same parameters, and a result from the detail page updates the collect flag
 * of the row it names. Each method first asks PatchProxy and returns early when it reports the
 * call as supported.
 */
package com.callenix.zuhaowan.ui.info.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.InfoListAdapter;
import com.callenix.zuhaowan.bean.InfoBean;
import com.callenix.zuhaowan.ui.circle.view.CircleGameDetailActivity;
import com.callenix.zuhaowan.ui.info.contract.InfoListContract;
import com.callenix.zuhaowan.ui.info.presenter.InfoListPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.callenix.zuhaowan.pullrefreshview.PullToRefreshRecyclerView;

public class InfoListFragment extends BaseMvpFragment<InfoListPresenter> implements InfoListContract.View, SwipeRefreshLayout.OnRefreshListener {
    // bound by InfoListFragment_ViewBinding
    PullToRefreshRecyclerView info_rcv;
    /**
     * Shared by every PatchProxy check in this class; each call also passes its own fixed number
     * and signature.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Next page to request. onRefresh resets it to 1 and each non-empty page raises it by one, so
     * once the first page arrives it is 2 and load-more asks for page 2.
     */
    private int page = 1;
    private Map<String, Object> params;
    /**
     * Given to the adapter when it is built, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<InfoBean.ListsBean> beans = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    SwipeRefreshLayout infoSwiprf;
    private RecyclerView recyclerView;
    private InfoListAdapter adapter;
    /**
     * Filled from shared preferences in loadData; it stays empty until then and is sent as is.
     */
    private String token = "";
    /**
     * Set only by newInstance; a fragment built any other way keeps 0 and asks for all categories.
     */
    private int typeid;

    private void getInfoData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5056, new Class[0], void.class).isSupported) {
            return;
        }
        // Empties the list before the request is sent; loadInfoData clears it again when the
        // answer arrives.
        beans.clear();
        params = new HashMap<>();
        // page is sent as a string, while device_type is sent as an int.
        params.put("page", "" + page);
        params.put("pagesize", "10");
        params.put("type", "info");
        params.put("device_type", 3);
        params.put("token", token);
        // A category tab (newInstance with the category's id) asks for that category only; the
        // combined tab, id 0, asks for all news as before.
        if (typeid != 0) {
            params.put("classify_id", typeid);
        }
        // Goes through loadData, not loadDataMore as the load-more listener does, because this is
        // the first-page request.
        getPresenter().loadData(Api.POST_GAMECIRCLE_INDEX, params);
    }

    /**
     * Builds the fragment for one category id, where 0 gives the combined list; the id is kept in
     * a field, not in an arguments bundle.
     */
    public static InfoListFragment newInstance(int typeid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(typeid)}, null, changeQuickRedirect, true,
                5052, new Class[]{int.class}, InfoListFragment.class);
        if (result.isSupported) {
            return (InfoListFragment) result.result;
        }
        InfoListFragment fragment = new InfoListFragment();
        fragment.typeid = typeid;
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_info_list;
    }

    @Override
    public InfoListPresenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5053, new Class[0],
                InfoListPresenter.class);
        if (result.isSupported) {
            return (InfoListPresenter) result.result;
        }
        return new InfoListPresenter(this);
    }

    @Override
    public void initViews(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 5054, new Class[]{Bundle.class},
                void.class).isSupported) {
            return;
        }
        infoSwiprf = (SwipeRefreshLayout) findViewById(R.id.info_swiprf);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        infoSwiprf.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        infoSwiprf.setOnRefreshListener(this);
        infoSwiprf.setColorSchemeColors(Color.rgb(0, 0, 0));
        // The adapter draws straight from beans, so later changes to the list only need
        // notifyDataSetChanged.
        adapter = new InfoListAdapter(R.layout.item_list_info, beans);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoadMoreRequested() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5066, new Class[0], void.class).isSupported) {
                    return;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("page", "" + page);
                map.put("pagesize", "10");
                map.put("type", "info");
                map.put("device_type", 3);
                map.put("token", token);
                if (typeid != 0) {
                    map.put("classify_id", typeid);
                }
                getPresenter().loadDataMore(Api.POST_GAMECIRCLE_INDEX, map);
            }
        }, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 5065,
                    new Class[]{BaseQuickAdapter.class, View.class, int.class}, void.class).isSupported) {
                return;
            }
            // Guards against a stale position after the list has changed; on a bad position the
            // view is redrawn from beans instead of opening anything.
            if (position >= 0 && position < beans.size()) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), InfoWebViewUrlActivity.class);
                intent.putExtra("title", "资讯详情");
                intent.putExtra("infobean", beans.get(position));
                // The position goes out with the item so that onActivityResult can find the row to
                // update.
                intent.putExtra("position", position);
                // Links without a scheme are opened over https
                if (beans.get(position).detailLink.contains("http://") || beans.get(position).detailLink.contains("https://")) {
                    intent.putExtra("url", beans.get(position).detailLink);
                } else {
                    intent.putExtra("url", "https://" + beans.get(position).detailLink);
                }
                // Uses request code 1001; onActivityResult does not check the code and reads the
                // extras of any result.
                startActivityForResult(intent, 1001);
            } else {
                adapter.notifyDataSetChanged();
            }


        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 5064,
                    new Class[]{BaseQuickAdapter.class, View.class, int.class}, void.class).isSupported) {
                return;
            }
            // Only the circle name inside a row reacts, opening that row's game circle by
            // circleId. this.adapter is the field, since the lambda parameter named adapter hides
            // it.
            if (view.getId() == R.id.tv_circlename) {
                Intent intent = new Intent(getContext(), CircleGameDetailActivity.class);
                intent.putExtra("gameId", ((InfoBean.ListsBean) (this.adapter.getItem(position))).circleId);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5055, new Class[0], void.class).isSupported) {
            return;
        }
        // Re-read on each call and empty when nothing is stored, so both request builders send the
        // latest value.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        onRefresh();
    }

    @Override
    public void loadInfoData(InfoBean infoBean) {
        if (PatchProxy.proxy(new Object[]{infoBean}, this, changeQuickRedirect, false, 5058, new Class[]{InfoBean.class},
                void.class).isSupported) {
            return;
        }
        // A first-page answer replaces the whole list.
        beans.clear();
        infoSwiprf.setRefreshing(false);
        adapter.loadMoreComplete();
        beans.addAll(infoBean.lists);
        // Only a non-empty page moves page on, so an empty first page leaves it at 1.
        if (beans.size() > 0) {
            page++;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadInfoMore(InfoBean inforBean) {
        if (PatchProxy.proxy(new Object[]{inforBean}, this, changeQuickRedirect, false, 5059, new Class[]{InfoBean.class},
                void.class).isSupported) {
            return;
        }
        // An empty page means there is no more data: the adapter is told load-more has ended and
        // page stays as it was.
        if (inforBean.lists.size() > 0) {
            adapter.loadMoreComplete();
            page++;
            beans.addAll(inforBean.lists);
            adapter.notifyDataSetChanged();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5057, new Class[0], void.class).isSupported) {
            return;
        }
        page = 1;
        getInfoData();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect,
                false, 5063, new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Sync the collect state returned by the detail page
        try {
            // Any failure is caught and printed, leaving the list as it was. Examples are a null
            // data intent when the page closes without a result, or a position outside beans.
            int isCollect = data.getExtras().getInt("isCollect");
            int position = data.getExtras().getInt("position");
            beans.get(position).isCollect = isCollect;
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5061, new Class[0], void.class).isSupported) {
            return;
        }
        hideLoading();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 5062, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        showToastMsg(msg);
        // Stops the refresh spinner and marks any pending load-more as failed, since the failure
        // may come from either request.
        infoSwiprf.setRefreshing(false);
        adapter.loadMoreFail();
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5060, new Class[0], void.class).isSupported) {
            return;
        }
        showLoading();
    }
}
