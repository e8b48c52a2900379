/*
 * Lets the user pick a game circle and hands the choice back to the caller. Each time the screen
 * resumes, it reads the saved login token and asks the presenter for the circle list. The
 * presenter answers through loadData(CircleChooseBean), which fills a horizontal row of joined or
 * recommended circles, a hot-games grid and up to four three-column category grids. Tapping an
 * item in any of these puts its id and name into a result Intent as "gameId" and "gameName", sets
 * RESULT_OK and finishes. The join button inside a row posts an add-circle request, and
 * loadAddCircle then reloads the list with the same request map.
 */
package com.callenix.zuhaowan.ui.circle.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.adapter.CircleHotGameAdapter;
import com.callenix.zuhaowan.ui.circle.adapter.CricleGameAttentionAdapter;
import com.callenix.zuhaowan.ui.circle.adapter.CricleGameMobileAdapter;
import com.callenix.zuhaowan.ui.circle.bean.CircleChooseBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleChooseContract;
import com.callenix.zuhaowan.ui.circle.presenter.CircleChoosePresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.GridSpacingItemDecoration;
import com.callenix.zuhaowan.widget.MyGridView;
import com.callenix.zuhaowan.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description:选择圈子页面
 */
public class CircleReleaseChooseActivity extends BaseMvpActivity<CircleChoosePresenter> implements CircleChooseContract.View, View.OnClickListener {


    private RecyclerView mRvCricle;
    private MyGridView mHotGame;
    private TextView mTvType1;
    private RecyclerView mRvCircle1;
    private TextView mTvType2;
    private RecyclerView mRvCircle2;
    private TextView mTvType3;
    private RecyclerView mRvCircle3;
    private TextView mTvType4;
    private RecyclerView mRvCircle4;
    private CricleGameAttentionAdapter attentionAdapter;
    /**
     * One grid adapter per category section. loadData(CircleChooseBean) replaces each one with a
     * fresh instance whenever its category has items.
     */
    private CricleGameMobileAdapter mAdapter4, mAdapter3, mAdapter2, mAdapter1;
    /**
     * Shared by hot_adapter and the hot-grid click listener. It is refilled in place rather than
     * reassigned, so both keep seeing the same list and tapped positions line up with the shown
     * items.
     */
    private List<CircleChooseBean.ListBean> hotList;
    private CircleHotGameAdapter hot_adapter;


    @Override
    public CircleChoosePresenter createPresenter() {
        return new CircleChoosePresenter(this);
    }


    private List<CircleChooseBean> beans = new ArrayList<>();
    private TextView tv_join;

    /**
     * Looks up every view and attaches empty adapters so the lists exist before any data arrives.
     * The four category sections repeat the same setup: a three-column GridLayoutManager, spacing
     * taken from dp_7, and fixed size.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        setTitle("选择圈子");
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
        // Joined or recommended circles scroll in a single horizontal row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvCricle.setLayoutManager(layoutManager);
        mRvCricle.addItemDecoration(new SpaceItemDecoration(false, 0, getResources().getDimensionPixelOffset(R.dimen.dp_6), 0, 0, 0));
        attentionAdapter = new CricleGameAttentionAdapter(R.layout.item_cricle_game_attention, false);
        mRvCricle.setAdapter(attentionAdapter);


        // The hot grid is a MyGridView backed by a plain list rather than a RecyclerView. Because
        // of that, it is updated with notifyDataSetChanged instead of addData.
        hotList = new ArrayList<>();
        hot_adapter = new CircleHotGameAdapter(this, hotList);
        mHotGame.setAdapter(hot_adapter);

        mAdapter1 = new CricleGameMobileAdapter(R.layout.item_cricle_type);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 3);
        mRvCircle1.setLayoutManager(gridLayoutManager1);
        mRvCircle1.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelSize(R.dimen.dp_7), false));
        mRvCircle1.setHasFixedSize(true);
        mRvCircle1.setAdapter(mAdapter1);

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 3);
        mAdapter2 = new CricleGameMobileAdapter(R.layout.item_cricle_type);
        mRvCircle2.setLayoutManager(gridLayoutManager2);
        mRvCircle2.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelSize(R.dimen.dp_7), false));
        mRvCircle2.setHasFixedSize(true);
        mRvCircle2.setAdapter(mAdapter2);

        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(this, 3);
        mAdapter3 = new CricleGameMobileAdapter(R.layout.item_cricle_type);
        mRvCircle3.setLayoutManager(gridLayoutManager3);
        mRvCircle3.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelSize(R.dimen.dp_7), false));
        mRvCircle3.setHasFixedSize(true);
        mRvCircle3.setAdapter(mAdapter3);

        GridLayoutManager gridLayoutManager4 = new GridLayoutManager(this, 3);
        mAdapter4 = new CricleGameMobileAdapter(R.layout.item_cricle_type);
        mRvCircle4.setLayoutManager(gridLayoutManager4);
        mRvCircle4.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelSize(R.dimen.dp_7), false));
        mRvCircle4.setHasFixedSize(true);
        mRvCircle4.setAdapter(mAdapter4);

    }

    /**
     * Registers the click handlers and uses the adapters and views built in initViews, so those
     * must already exist. Every selection handler builds the same result: the item's id as
     * "gameId", its gname as "gameName", RESULT_OK, then finish.
     */
    @Override
    public void loadData() {
        super.loadData();
        initListeners();

        // Only a tap on the row's tv_join child triggers joining. The token is the value stored by
        // onResume, which is an empty string when none was saved.
        attentionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_join) {
                Map<String, Object> map = new HashMap<>();
                map.put("token", token);
                // The cast assumes every row of this adapter holds a CircleChooseBean.ListBean.
                map.put("circleId", ((CircleChooseBean.ListBean)adapter.getItem(position)).getId());
                getPresenter().loadAddCircle(Api.POST_ADDCIRCLE, map);
            }
        });

        attentionAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("gameId",((CircleChooseBean.ListBean)adapter.getItem(position)).getId());
            intent.putExtra("gameName",((CircleChooseBean.ListBean)adapter.getItem(position)).getGname());
            setResult(RESULT_OK, intent);
            finish();
        });

        // The position indexes hotList directly, which matches the grid because hot_adapter was
        // built on that same list.
        mHotGame.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            intent.putExtra("gameId", hotList.get(position).getId());
            intent.putExtra("gameName", hotList.get(position).getGname());
            setResult(RESULT_OK, intent);
            finish();
        });

        // Applies the same result-and-finish handling as the adapter item click above, attached
        // through the RecyclerView touch listener.
        mRvCricle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("gameId", ((CircleChooseBean.ListBean)adapter.getItem(position)).getId());
                intent.putExtra("gameName",((CircleChooseBean.ListBean)adapter.getItem(position)).getGname());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Each of the four category grids gets an identical handler. The clicked item is read from
        // the adapter passed into the callback.
        mRvCircle1.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("gameId", ((CircleChooseBean.ListBean)adapter.getItem(position)).getId());
                intent.putExtra("gameName",((CircleChooseBean.ListBean)adapter.getItem(position)).getGname());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mRvCircle2.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("gameId", ((CircleChooseBean.ListBean)adapter.getItem(position)).getId());
                intent.putExtra("gameName",((CircleChooseBean.ListBean)adapter.getItem(position)).getGname());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mRvCircle3.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("gameId", ((CircleChooseBean.ListBean)adapter.getItem(position)).getId());
                intent.putExtra("gameName",((CircleChooseBean.ListBean)adapter.getItem(position)).getGname());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mRvCircle4.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("gameId", ((CircleChooseBean.ListBean)adapter.getItem(position)).getId());
                intent.putExtra("gameName",((CircleChooseBean.ListBean)adapter.getItem(position)).getGname());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Built in onResume and reused by loadAddCircle, so the reload after joining sends the token
     * read at the last resume.
     */
    private Map<String, Object> map;
    private boolean islogin;
    private String token;

    /**
     * Runs on first display and on every return to this screen, so the list is fetched again each
     * time. The token comes from the "spnameuser" preferences and falls back to "" when absent.
     */
    @Override
    public void onResume() {
        super.onResume();
        islogin = (boolean) SharedPreferencesUtils.getParam("spnameuser", "spnameuserlogined", false);
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        map = new HashMap<>();
        map.put("token", token);
        getPresenter().loadData(Api.POST_GAMECIRCLE_LIST,map);
    }

    @Override
    public void onClick(View v) {
    }

    public void initListeners() {

    }

    @Override
    public void showLoadFailMsg(String s) {
        showToastMsg(s);
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    /**
     * Shows the message from the join request, then reloads the whole list so the joined or
     * recommended row reflects what the server now returns.
     */
    @Override
    public void loadAddCircle(String s) {
        showToastMsg(s);
        getPresenter().loadData(Api.POST_GAMECIRCLE_LIST,map);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_circle_choose;
    }

    /**
     * Fills every section from one response. A null response leaves the screen unchanged.
     */
    @Override
    public void loadData(CircleChooseBean circleChooseBean) {
        if (circleChooseBean == null) {
            return;
        }
        // The first three categories are read without a size check, so the response must carry at
        // least three; a fourth is optional.
        mTvType1.setText(circleChooseBean.getCategory().get(0).getCategory_name());
        if (circleChooseBean.getCategory().get(0).getList().size() > 0) {
            // addData appends, and this method runs after every resume and every join. A new
            // adapter is therefore attached first to keep items from doubling; for example, a
            // second load of a 5-item category still shows 5, not 10. If the list is empty, the
            // previous adapter and its items stay.
            mAdapter1 = new CricleGameMobileAdapter(R.layout.item_cricle_type);
            mRvCircle1.setAdapter(mAdapter1);
            mAdapter1.addData(circleChooseBean.getCategory().get(0).getList());
        }
        mTvType2.setText(circleChooseBean.getCategory().get(1).getCategory_name());
        if (circleChooseBean.getCategory().get(1).getList().size() > 0) {
            mAdapter2 = new CricleGameMobileAdapter(R.layout.item_cricle_type);
            mRvCircle2.setAdapter(mAdapter2);
            mAdapter2.addData(circleChooseBean.getCategory().get(1).getList());
        }
        mTvType3.setText(circleChooseBean.getCategory().get(2).getCategory_name());
        if (circleChooseBean.getCategory().get(2).getList().size() > 0){
            mAdapter3 = new CricleGameMobileAdapter(R.layout.item_cricle_type);
            mRvCircle3.setAdapter(mAdapter3);
            mAdapter3.addData(circleChooseBean.getCategory().get(2).getList());
        }
        // Only the fourth category is guarded. With exactly three categories, the fourth title and
        // grid keep their initial state.
        if (circleChooseBean.getCategory().size() > 3) {
            mTvType4.setText(circleChooseBean.getCategory().get(3).getCategory_name());
            if (circleChooseBean.getCategory().get(3).getList().size() > 0) {
                mAdapter4 = new CricleGameMobileAdapter(R.layout.item_cricle_type);
                mRvCircle4.setAdapter(mAdapter4);
                mAdapter4.addData(circleChooseBean.getCategory().get(3).getList());
            }
        }
        // An empty hot list leaves the previous hot items shown.
        if (circleChooseBean.getHot().size() > 0) {
            hotList.clear();
            hotList.addAll(circleChooseBean.getHot());
            hot_adapter.notifyDataSetChanged();
        }
        // Joined circles take priority. If there is at least one, the row gets the joined-circles
        // title and shows them; otherwise it shows recommended circles under the recommendation
        // title.
        if (circleChooseBean.getJoined().size() > 0) {
            tv_join.setText("加入的圈子");
            // Both branches rebuild the row adapter for the same reason as the grids: addData
            // appends, and a reused adapter would collect duplicates across reloads.
            attentionAdapter = new CricleGameAttentionAdapter(R.layout.item_cricle_game_attention, false);
            attentionAdapter.addData(circleChooseBean.getJoined());
            mRvCricle.setAdapter(attentionAdapter);
        } else {
            tv_join.setText("圈子推荐");
            attentionAdapter = new CricleGameAttentionAdapter(R.layout.item_cricle_game_attention, false);
            attentionAdapter.addData(circleChooseBean.getRecommend());
            mRvCricle.setAdapter(attentionAdapter);
        }
    }


}
