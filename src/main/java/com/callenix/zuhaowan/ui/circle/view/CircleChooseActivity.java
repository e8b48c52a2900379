/*
 * Drives the circle-picker screen: it reads the saved login token, asks the presenter for the
 * game-circle list, and spreads the response over up to four category grids, a hot-games grid and
 * a horizontal strip of joined or recommended circles. initViews must run first, because it finds
 * the views, builds the initial adapters and attaches click handlers. loadData() then fills the
 * shared request map and fires the request, and the presenter answers through
 * loadData(CircleChooseBean), which rebuilds most adapters and reattaches the handlers. A join tap
 * goes to the presenter's loadAddCircle, whose callback here refetches the list with that same
 * map. Tapping any game item opens CircleGameDetailActivity with its id. Every method except
 * getContentViewId, including each click lambda, first offers the call to PatchProxy and skips its
 * own body when the patch reports isSupported.
 */
package com.callenix.zuhaowan.ui.circle.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.ui.circle.adapter.CircleHotGameAdapter;
import com.callenix.zuhaowan.ui.circle.adapter.CricleGameAttentionAdapter;
import com.callenix.zuhaowan.ui.circle.adapter.CricleGameMobileAdapter;
import com.callenix.zuhaowan.ui.circle.bean.CircleChooseBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleChooseContract;
import com.callenix.zuhaowan.ui.circle.presenter.CircleChoosePresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.MyGridView;
import com.callenix.zuhaowan.widget.SpaceItemDecoration;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
  圈子选择
 */
public class CircleChooseActivity extends VMVPActivity<CircleChoosePresenter> implements CircleChooseContract.View, View.OnClickListener {
    // bound by CircleChooseActivity_ViewBinding
    RecyclerView rcv_game;
    /**
     * Shared by every PatchProxy.proxy call in this class; the integer passed alongside it in each
     * call differs per method, and a supported result replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<CircleChooseBean> beans = new ArrayList<>();
    private TextView tv_join;
    private RecyclerView mRvCricle;
    private RecyclerView mRvCircle1;
    private RecyclerView mRvCircle2;
    private RecyclerView mRvCircle3;
    private RecyclerView mRvCircle4;
    private CricleGameAttentionAdapter attentionAdapter;
    private MyGridView mHotGame;
    private CircleHotGameAdapter hot_adapter;
    private CricleGameMobileAdapter mAdapter1;
    private CricleGameMobileAdapter mAdapter2;
    private CricleGameMobileAdapter mAdapter3;
    private CricleGameMobileAdapter mAdapter4;
    /**
     * Last non-null list response; onResume checks it so no reload happens before the first
     * response has arrived.
     */
    private CircleChooseBean bean;
    private boolean islogin;
    private String token;
    /**
     * Request parameters created by loadData() and reused by loadAddCircle, so it stays null until
     * loadData() has run.
     */
    private Map<String, Object> map;
    private int joinPosition;
    private TextView mTvType1;
    private TextView mTvType2;
    private TextView mTvType3;
    private TextView mTvType4;
    /**
     * Backing list handed to hot_adapter at construction; it is cleared and refilled in place so
     * that same adapter sees the new items, and the hot-game click handler indexes it by position.
     */
    private List<CircleChooseBean.ListBean> hotList;

    /**
     * Caps how many circles a category shows, chosen by its display name: mobile games 12, client
     * games 9, other 3, and any unknown name 0. With a 3-column grid, 12 means four rows. A
     * category with an unknown name therefore gets an empty adapter even when the server sent
     * items.
     */
    private int getMaxSize(String type) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 3958, new Class[]{String.class}, Integer.TYPE);
        if (patchResult.isSupported) {
            return (Integer) patchResult.result;
        }
        // A String switch throws NullPointerException when type is null, so a category without a
        // name fails here.
        switch (type) {
            case "手游":
                return 12;
            case "端游":
                return 9;
            case "其他":
                return 3;
            default:
                return 0;
        }
    }

    @Override
    public void hideProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3957, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideLoading();
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3950, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
    }

    /**
     * Listeners belong to adapter objects, not RecyclerViews, so this must be called again
     * whenever an adapter field is replaced; loadData(CircleChooseBean) does so at its end. It
     * must also run only after initViews has created every adapter and the grid, or the first
     * setter throws on null.
     */
    public void initListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3954, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only taps on the child view with id tv_join are handled; they record the position and
        // send a join request, whose answer arrives in loadAddCircle.
        attentionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3968, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            switch (view.getId()) {
                case R.id.tv_join:
                    joinPosition = position;
                    // A fresh local map holding only token and circleId; it shadows the field map,
                    // which keeps its list-request parameters.
                    Map<String, Object> map = new HashMap<>();
                    map.put("token", token);
                    map.put("circleId", ((CircleChooseBean.ListBean) adapter.getItem(position)).getId());
                    getPresenter().loadAddCircle(Api.POST_ADDCIRCLE, map);
                    break;
            }

        });
        attentionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3967, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            Intent intent = new Intent(mContext, CircleGameDetailActivity.class);
            intent.putExtra("gameId", ((CircleChooseBean.ListBean) adapter.getItem(position)).getId());
            startActivity(intent);
        });
        // The grid adapter shows hotList itself, so the tapped position indexes the same list the
        // user sees.
        mHotGame.setOnItemClickListener((parent, view, position, id) -> {
            if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3966, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            Intent intent = new Intent(mContext, CircleGameDetailActivity.class);
            intent.putExtra("gameId", hotList.get(position).getId());
            startActivity(intent);
        });
        // Each category grid opens the detail screen for the tapped item's id, the same as the
        // strip.
        mAdapter1.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3965, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            Intent intent = new Intent(mContext, CircleGameDetailActivity.class);
            intent.putExtra("gameId", ((CircleChooseBean.ListBean) adapter.getItem(position)).getId());
            startActivity(intent);
        });
        mAdapter2.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3964, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            Intent intent = new Intent(mContext, CircleGameDetailActivity.class);
            intent.putExtra("gameId", ((CircleChooseBean.ListBean) adapter.getItem(position)).getId());
            startActivity(intent);
        });
        mAdapter3.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3963, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            Intent intent = new Intent(mContext, CircleGameDetailActivity.class);
            intent.putExtra("gameId", ((CircleChooseBean.ListBean) adapter.getItem(position)).getId());
            startActivity(intent);
        });
        mAdapter4.setOnItemClickListener((adapter, view, position) -> {
            if (PatchProxy.proxy(new Object[]{adapter, view, new Integer(position)}, this, changeQuickRedirect, false, 3962, new Class[]{BaseQuickAdapter.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            Intent intent = new Intent(mContext, CircleGameDetailActivity.class);
            intent.putExtra("gameId", ((CircleChooseBean.ListBean) adapter.getItem(position)).getId());
            startActivity(intent);
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3951, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The title text reads "More circles".
        setTitle("更多圈子");
        mRvCricle = (RecyclerView) findViewById(R.id.rv_cricle);
        mHotGame = (MyGridView) findViewById(R.id.hot_game);
        mTvType1 = (TextView) findViewById(R.id.tv_type_1);
        mRvCircle1 = (RecyclerView) findViewById(R.id.rv_circle_1);
        mTvType2 = (TextView) findViewById(R.id.tv_type_2);
        mRvCircle2 = (RecyclerView) findViewById(R.id.rv_circle_2);
        mTvType3 = (TextView) findViewById(R.id.tv_type_3);
        mRvCircle3 = (RecyclerView) findViewById(R.id.rv_circle_3);
        mTvType4 = (TextView) findViewById(R.id.tv_type_4);
        mRvCircle4 = (RecyclerView) findViewById(R.id.rv_circle_4);
        tv_join = (TextView) findViewById(R.id.tv_join);
        // The label and the strip start hidden; nothing in this class makes them visible again.
        tv_join.setVisibility(View.GONE);
        mRvCricle.setVisibility(View.GONE);
        // Disabling nested scrolling keeps these lists from scrolling on their own or taking part
        // in nested scrolling with a parent view.
        mRvCricle.setNestedScrollingEnabled(false);
        mRvCircle1.setNestedScrollingEnabled(false);
        mRvCircle2.setNestedScrollingEnabled(false);
        mRvCircle3.setNestedScrollingEnabled(false);
        mRvCircle4.setNestedScrollingEnabled(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        mRvCricle.setLayoutManager(linearLayoutManager);
        mRvCricle.addItemDecoration(new SpaceItemDecoration(false, 0, getResources().getDimensionPixelOffset(R.dimen.dp_6), 0, 0, 0));
        //游戏关注
        attentionAdapter = new CricleGameAttentionAdapter(R.layout.item_cricle_game_attention, true);
        mRvCricle.setAdapter(attentionAdapter);
        //热门游戏
        hotList = new ArrayList<>();
        hot_adapter = new CircleHotGameAdapter(mContext, hotList);
        mHotGame.setAdapter(hot_adapter);
        mAdapter1 = new CricleGameMobileAdapter(R.layout.item_cricle_type);
        // Three columns per category grid, so a cap of 9 shows three full rows.
        GridLayoutManager manager1 = new GridLayoutManager(mContext, 3);
        mRvCircle1.setLayoutManager(manager1);
        mRvCircle1.setHasFixedSize(true);
        mRvCircle1.setAdapter(mAdapter1);
        GridLayoutManager manager2 = new GridLayoutManager(mContext, 3);
        mAdapter2 = new CricleGameMobileAdapter(R.layout.item_cricle_type);
        mRvCircle2.setLayoutManager(manager2);
        mRvCircle2.setHasFixedSize(true);
        mRvCircle2.setAdapter(mAdapter2);
        GridLayoutManager manager3 = new GridLayoutManager(mContext, 3);
        mAdapter3 = new CricleGameMobileAdapter(R.layout.item_cricle_type);
        mRvCircle3.setLayoutManager(manager3);
        mRvCircle3.setHasFixedSize(true);
        mRvCircle3.setAdapter(mAdapter3);
        GridLayoutManager manager4 = new GridLayoutManager(mContext, 3);
        mAdapter4 = new CricleGameMobileAdapter(R.layout.item_cricle_type);
        mRvCircle4.setLayoutManager(manager4);
        mRvCircle4.setHasFixedSize(true);
        mRvCircle4.setAdapter(mAdapter4);


        // Called last so that every adapter and the grid already exist when listeners are
        // attached.
        initListeners();
    }


    @Override
    public void loadAddCircle(String result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 3960, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        map.put("token", token);
        getPresenter().loadData(Api.POST_GAMECIRCLE_LIST, map);
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3952, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Login flag and token are read with defaults of false and an empty string when nothing is
        // stored.
        super.loadData();
        islogin = (Boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        map = new HashMap<>();
        map.put("token", token);
        // The response comes back through loadData(CircleChooseBean) or showLoadFailMsg.
        getPresenter().loadData(Api.POST_GAMECIRCLE_LIST, map);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3953, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        boolean logined = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        if (bean != null) {
            islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
            token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
            loadData();
        }
    }

    @Override
    public void showLoadFailMsg(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 3961, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        showToastMsg(msg);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_circle_choose;
    }

    @Override
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3956, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLoading();
    }

    @Override
    public CircleChoosePresenter createPresenter() {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3955, new Class[0], CircleChoosePresenter.class);
        return patchResult.isSupported ? (CircleChoosePresenter) patchResult.result : new CircleChoosePresenter(this);
    }


    @Override
    public void loadData(CircleChooseBean result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 3959, new Class[]{CircleChooseBean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (result == null) {
            return;
        }
        this.bean = result;
        //游戏分类
        mTvType1.setText(bean.getCategory().get(0).getCategory_name());
        if (bean.getCategory().get(0).getList().size() > 0) {
            List<CircleChooseBean.ListBean> listBeans = new ArrayList<>();
            int index = getMaxSize(bean.getCategory().get(0).getCategory_name());
            // min(list size, cap): 15 mobile items with cap 12 give 12; 5 client-game items with
            // cap 9 give 5.
            int size = bean.getCategory().get(0).getList().size() > index ? index : bean.getCategory().get(0).getList().size();
            for (int i = 0; i < size; i++) {
                listBeans.add(bean.getCategory().get(0).getList().get(i));
            }
            // A new adapter per response keeps repeated reloads from piling items onto the old
            // one.
            mAdapter1 = new CricleGameMobileAdapter(R.layout.item_cricle_type);
            mRvCircle1.setAdapter(mAdapter1);
            mAdapter1.setNewData(listBeans);
        }

        mTvType2.setText(bean.getCategory().get(1).getCategory_name());
        if (bean.getCategory().get(1).getList().size() > 0) {
            List<CircleChooseBean.ListBean> listBeans = new ArrayList<>();
            int index = getMaxSize(bean.getCategory().get(1).getCategory_name());
            int size = bean.getCategory().get(1).getList().size() > index ? index : bean.getCategory().get(1).getList().size();
            for (int i = 0; i < size; i++) {
                listBeans.add(bean.getCategory().get(1).getList().get(i));
            }
            mAdapter2 = new CricleGameMobileAdapter(R.layout.item_cricle_type);
            mRvCircle2.setAdapter(mAdapter2);
            // addData on a just-built empty adapter gives the same contents as setNewData in the
            // first section.
            mAdapter2.addData(listBeans);
        }

        mTvType3.setText(bean.getCategory().get(2).getCategory_name());
        if (bean.getCategory().get(2).getList().size() > 0) {
            List<CircleChooseBean.ListBean> listBeans = new ArrayList<>();
            int index = getMaxSize(bean.getCategory().get(2).getCategory_name());
            int size = bean.getCategory().get(2).getList().size() > index ? index : bean.getCategory().get(2).getList().size();
            for (int i = 0; i < size; i++) {
                listBeans.add(bean.getCategory().get(2).getList().get(i));
            }
            mAdapter3 = new CricleGameMobileAdapter(R.layout.item_cricle_type);
            mRvCircle3.setAdapter(mAdapter3);
            mAdapter3.addData(listBeans);
        }

        // Only the fourth category is optional; without it the fourth title and grid keep their
        // earlier contents.
        if (bean.getCategory().size() > 3) {
            mTvType4.setText(bean.getCategory().get(3).getCategory_name());
            if (bean.getCategory().get(3).getList().size() > 0) {
                List<CircleChooseBean.ListBean> listBeans = new ArrayList<>();
                int index = getMaxSize(bean.getCategory().get(3).getCategory_name());
                int size = bean.getCategory().get(3).getList().size() > index ? index : bean.getCategory().get(3).getList().size();
                for (int i = 0; i < size; i++) {
                    listBeans.add(bean.getCategory().get(3).getList().get(i));
                }
                mAdapter4 = new CricleGameMobileAdapter(R.layout.item_cricle_type);
                mRvCircle4.setAdapter(mAdapter4);
                mAdapter4.addData(listBeans);
            }
        }
        //热门游戏
        if (bean.getHot().size() > 0) {
            hotList.clear();
            hotList.addAll(bean.getHot());
            hot_adapter.notifyDataSetChanged();
        }

        // Joined circles take priority, and recommendations show only when none are joined. The
        // labels read "Joined circles" and "Recommended circles", and the adapter flag is false
        // for joined and true for recommended.
        if (bean.getJoined().size() > 0) {
            tv_join.setText("加入的圈子");
            attentionAdapter = new CricleGameAttentionAdapter(R.layout.item_cricle_game_attention, false);
            attentionAdapter.addData(bean.getJoined());
            mRvCricle.setAdapter(attentionAdapter);
        } else {
            tv_join.setText("圈子推荐");
            attentionAdapter = new CricleGameAttentionAdapter(R.layout.item_cricle_game_attention, true);
            attentionAdapter.addData(bean.getRecommend());
            mRvCricle.setAdapter(attentionAdapter);
        }
        // Reattaches handlers to all adapters built above, including any category adapter replaced
        // in this call.
        initListeners();
    }

    @Override
    public void onClick(View v) {

    }
}
