/*
 * Shows a paged, pull-to-refresh list of fans for the user in the "uid" extra, and lets the viewer
 * open a profile or follow and unfollow from each row. onResume reloads the login flag and token
 * from preferences and calls onRefresh, so every return to the screen starts again from page 1.
 * Requests go through CirFansPresenter, which answers with setListData for list pages and loadgz
 * for follow changes. The page counter and the index of the last tapped row are shared between
 * these callbacks: page moves forward on every response, and loadgz updates whichever row index
 * names when its answer arrives.
 */
package com.callenix.zuhaowan.ui.circle.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.Constant;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.MyCirFansAdapter;
import com.callenix.zuhaowan.bean.FansBean;
import com.callenix.zuhaowan.ui.circle.contract.CirFansContract;
import com.callenix.zuhaowan.ui.circle.presenter.CirFansPresenter;
import com.callenix.zuhaowan.ui.login.OuatchConfig;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.utils.ViewClickUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class MyCirFansActivity extends BaseMvpActivity<CirFansPresenter> implements SwipeRefreshLayout.OnRefreshListener, CirFansContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    private MyCirFansAdapter adapter;
    private RecyclerView fans_rcv;
    private SwipeRefreshLayout fans_swipeLayout;
    /**
     * Next page to request: onRefresh resets it to 1 and setListData adds one per response, so
     * after a refresh the next load-more asks for page 2.
     */
    private int page = 1;
    /**
     * uid is the profile being viewed, sent as "viewUid"; token is loaded from preferences in
     * onResume; title and type come from intent extras, and type is forwarded unchanged as the
     * "type" parameter.
     */
    private String token, uid, title = "", type = "";
    private boolean islogin;
    /**
     * Row of the last child-button click, kept so that loadgz can update that row once the follow
     * request returns.
     */
    private int index;

    /**
     * Sends the same parameters as onRefresh, but with the current page and through doDataMore, so
     * the presenter's answer is appended instead of replacing the list.
     */
    private void loadMoreData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4234, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("viewUid", this.uid);
        hashMap.put("page", Integer.valueOf(this.page));
        hashMap.put("pageSize", Constant.PAGESIZE);
        hashMap.put("token", this.token);
        hashMap.put("type", this.type);
        getPresenter().doDataMore(Api.POST_CIRFANSV3, hashMap);
    }

    private void setListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4232, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        getTitleBar().setLeftImage(R.drawable.backup_black, view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4245, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            finish();
        });

        // Row tap: double taps are dropped, and a logged-out viewer gets a toast and the login
        // chooser; otherwise the profile screen is chosen by comparing the row's uid with the
        // stored user id.
        this.adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            if (PatchProxy.proxy(new Object[]{baseQuickAdapter, view, new Integer(i)}, this, changeQuickRedirect, false, 4244, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (ViewClickUtils.isFastDoubleClick()) {
                return;
            }
            if (!MyCirFansActivity.this.islogin) {
                showToastMsg("您还未登录，请登录后操作。");
                OuatchConfig.getInstance().selectOuatch(MyCirFansActivity.this);
                return;
            }
            String uid=(String) SharedPreferencesUtils.getParam("spnameuser", "spnameuserid", "");
            Intent userIntent;
            // Your own entry opens CircleMineCenterActivity and any other entry opens
            // CircleUserCenterActivity; both get the row's uid and avatar.
            if(uid.equals(((FansBean.ListsEntity) baseQuickAdapter.getItem(i)).getUid())){
                userIntent=new Intent(mContext,CircleMineCenterActivity.class);
            }else {
                userIntent=new Intent(mContext,CircleUserCenterActivity.class);
            }
            userIntent.putExtra("uid", ((FansBean.ListsEntity) baseQuickAdapter.getItem(i)).getUid());
            userIntent.putExtra("head", ((FansBean.ListsEntity) baseQuickAdapter.getItem(i)).getUserAvatar());
            startActivity(userIntent);
        });

        this.adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (PatchProxy.proxy(new Object[]{baseQuickAdapter, view, new Integer(i)}, this, changeQuickRedirect, false, 4243, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            HashMap<String, Object> treemap = new HashMap<>();
            // Stored before the login check, so even a rejected tap changes which row a pending
            // loadgz answer will update.
            MyCirFansActivity.this.index = i;
            switch (view.getId()) {
                // Follow: sends the row's uid with the token to POST_FOLLOWUSER; unlike the
                // unfollow branch, this one does no double-click check.
                case R.id.btn_add_followed:
                    if (!MyCirFansActivity.this.islogin) {
                        OuatchConfig.getInstance().selectOuatch(MyCirFansActivity.this);
                        showToastMsg("您还未登录，请登录后操作。");
                        return;
                    }
                    treemap.put("followUid", ((FansBean.ListsEntity) baseQuickAdapter.getItem(i)).getUid());
                    treemap.put("token", token);
                    getPresenter().doGz(Api.POST_FOLLOWUSER, treemap);
                    return;
                // Both "followed" states send an unfollow request to POST_CANCELFOLLOWUSER for the
                // row at index.
                case R.id.btn_eachother_followed:
                case R.id.btn_followed:
                    if (ViewClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    if (!islogin) {
                        OuatchConfig.getInstance().selectOuatch(MyCirFansActivity.this);
                        showToastMsg("您还未登录，请登录后操作。");
                        return;
                    }
                    treemap.put("followUid", ((FansBean.ListsEntity) baseQuickAdapter.getItem(index)).getUid());
                    treemap.put("token", token);
                    getPresenter().doGz(Api.POST_CANCELFOLLOWUSER, treemap);

                    return;
                default:
            }
        });

        // BaseQuickAdapter calls this when the list is scrolled to its end while more pages are
        // still allowed.
        this.adapter.setOnLoadMoreListener(() -> {

            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4242, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            MyCirFansActivity.this.loadMoreData();
        });

    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4238, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideLoading();
        // Also stops the pull-to-refresh spinner, so a refresh ends the same way whether it
        // succeeded or failed.
        this.fans_swipeLayout.setRefreshing(false);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4230, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.uid = getIntent().getStringExtra("uid");
        this.title = getIntent().getStringExtra("title");
        this.type = getIntent().getStringExtra("type");

    }

    @Override
    public void initViews(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 4231, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // title is whatever the launching intent sent as "title"; initData runs first to set it.
        setTitle(this.title);
        this.fans_swipeLayout = (SwipeRefreshLayout) findViewById(R.id.fans_swipeLayout);
        this.fans_rcv = (RecyclerView) findViewById(R.id.fans_rcv);
        this.fans_swipeLayout.setProgressBackgroundColorSchemeColor(getResources().getColor(R.color.bg_modular_color));
        this.fans_swipeLayout.setOnRefreshListener(this);
        this.fans_swipeLayout.setColorSchemeColors(Color.rgb(0,0,0));
        this.fans_rcv.setLayoutManager(new LinearLayoutManager(this.mContext));
        this.adapter = new MyCirFansAdapter(R.layout.item_cirfans, this.mContext);
        this.fans_rcv.setAdapter(this.adapter);
        // Must follow the adapter's creation, because setListener registers its listeners on the
        // adapter.
        setListener();
    }

    @Override
    public void loadgz(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 4240, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // "1" is tested before "2", so a reply containing both marks the row as 1; a reply with
        // neither marks it 0, e.g. "2" gives 2.
        if (str.contains("1")) {
            ((FansBean.ListsEntity) this.adapter.getData().get(this.index)).setFollowRelation(1);
        } else if (str.contains("2")) {
            ((FansBean.ListsEntity) this.adapter.getData().get(this.index)).setFollowRelation(2);
        } else {
            ((FansBean.ListsEntity) this.adapter.getData().get(this.index)).setFollowRelation(0);
        }
        // A full notify redraws every row, so the tapped row's follow button shows the new
        // relation.
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4235, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starts again from page 1; setListData then moves page to 2, ready for the next
        // load-more.
        this.page = 1;
        HashMap hashMap = new HashMap();
        hashMap.put("viewUid", this.uid);
        hashMap.put("page", Integer.valueOf(this.page));
        hashMap.put("pageSize", Constant.PAGESIZE);
        hashMap.put("token", this.token);
        hashMap.put("type", this.type);
        getPresenter().doDataRefresh(Api.POST_CIRFANSV3, hashMap);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4233, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        boolean istrue = ((Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false)).booleanValue();
        if (this.islogin != istrue) {
            this.islogin = ((Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false)).booleanValue();
        }
        // Read fresh on every resume, so logging in on another screen and coming back takes effect
        // here along with the new token.
        islogin = ((Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false)).booleanValue();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        // Each resume reloads the first page, which also serves as the screen's first load.
        onRefresh();
    }

    @Override
    public void setListData(boolean z, FansBean cirReplyLists) {
        if (PatchProxy.proxy(new Object[]{new Byte(z?(byte) 1:(byte) 0), cirReplyLists}, this, changeQuickRedirect, false, 4239, new Class[]{Boolean.TYPE, FansBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Increments on every response, including empty ones and refreshes, so it always points
        // one past the page just received.
        this.page++;
        int size = 0;
        if (cirReplyLists.getLists() != null) {
            size = cirReplyLists.getLists().size();
        }
        // z is true for a refresh, which replaces the list; a load-more appends only when the page
        // has entries, so a null or empty page adds nothing.
        if (z) {
            this.adapter.setNewData(cirReplyLists.getLists());
        } else if (size > 0) {
            this.adapter.addData(cirReplyLists.getLists());
        }
        // A page shorter than Constant.PAGESIZE is taken as the last one: with a page size of 10,
        // a reply of 7 ends loading, while a full 10 allows another request.
        if (size < Constant.PAGESIZE) {
            this.adapter.loadMoreEnd(z);
        } else {
            this.adapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadFailMsg(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 4241, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(str);
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4237, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLoading();
    }

    @Override
    public CirFansPresenter createPresenter() {
        // When Robust reports the call as supported, its result is used as the presenter;
        // otherwise a new CirFansPresenter is bound to this view.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4236, new Class[0], CirFansPresenter.class);
        if (proxy.isSupported) {
            return (CirFansPresenter) proxy.result;
        }
        return new CirFansPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_mycirfans;
    }
}
