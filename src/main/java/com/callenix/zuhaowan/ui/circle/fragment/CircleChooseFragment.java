/*
 * Shows a three-column grid of game circles to pick from and opens the chosen circle's screen.
 * CircleChoosePresenter delivers data through loadData(CircleChooseBean), which flattens every
 * category into the beans list the adapter displays. A broadcast with the action "circlechoose"
 * makes the presenter reload that list. The receiver is registered when loadData() runs and
 * removed in onDestroy, so those two calls must pair up. A tap on an item starts
 * SingleGameCircleActivity for that position.
 */
package com.callenix.zuhaowan.ui.circle.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callenix.library.base.BaseMvpFragment;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.adapter.CircleChooseRcvAdapter;
import com.callenix.zuhaowan.ui.circle.bean.CircleChooseBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleChooseContract;
import com.callenix.zuhaowan.ui.circle.presenter.CircleChoosePresenter;
import com.callenix.zuhaowan.ui.circle.view.SingleGameCircleActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleChooseFragment extends BaseMvpFragment<CircleChoosePresenter> implements CircleChooseContract.View, View.OnClickListener {
    @BindView(R.id.img_title_bar_left)
    ImageView imgBack;
    @BindView(R.id.tv_title_bar)
    TextView tvTitle;
    @BindView(R.id.img_title_bar_right)
    ImageView imgMore;
    @BindView(R.id.rcv_game)
    RecyclerView rcv_game;
    private CircleChooseRcvAdapter adapter;

    /**
     * This is the same instance handed to the adapter in initViews. It is only refilled in place
     * and never reassigned, so the adapter keeps seeing the current data.
     */
    private List<CircleChooseBean.ListBean> beans = new ArrayList<>();
    private String ACTION_CIRCLE_CHOOSE = "circlechoose";

    @Override
    public int getContentViewId() {
        return R.layout.fragment_circle_choose;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ButterKnife.bind(this, getRootView());
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rcv_game.setLayoutManager(layoutManager);
        // Pads every cell in pixels: 5 on each side and 10 above and below. Neighbouring cells
        // therefore sit 10 apart across a row, and consecutive rows sit 20 apart.
        rcv_game.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = 5;
                outRect.right = 5;
                outRect.bottom = 10;
                outRect.top = 10;
            }
        });
        adapter = new CircleChooseRcvAdapter(mContext, beans);
        rcv_game.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        super.loadData();
        tvTitle.setText("选择圈子");
        // Registers the receiver that onDestroy later unregisters. initListeners relies on the
        // adapter that initViews has already created.
        registerBoradcastReceiver();
        initListeners();
    }

    public void initListeners() {
        imgBack.setOnClickListener(this);
        adapter.setOnItemClickerListener(new CircleChooseRcvAdapter.OnItemClickerListener() {
            @Override
            public void OnItemClicker(View view, int position) {
               Intent intent=new Intent(mContext,SingleGameCircleActivity.class);
                // The name is wrapped in hashes, so a gname of Foo is sent as #Foo#. Position
                // indexes beans directly, so beans must stay in the same order the adapter shows.
                intent.putExtra("gname","#"+ beans.get(position).getGname()+"#");
                intent.putExtra("qid",beans.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back image is registered with this listener, and finishing the host activity
        // closes the screen.
        switch (v.getId()) {
            case R.id.img_title_bar_left:
                getActivity().finish();
                break;
        }
    }

    @Override
    protected CircleChoosePresenter createPresenter() {
        return new CircleChoosePresenter(this);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    /**
     * Shows every circle of every category in the grid.
     */
    @Override
    public void loadData(CircleChooseBean bean) {
        // Concatenates the circles category by category; for example, categories holding 3 and 2
        // circles yield 5 cells in that order. A null bean, a null category list or a null
        // per-category list contributes nothing, so the grid is emptied rather than left stale.
        List<CircleChooseBean.ListBean> list = new ArrayList<>();
        if (bean != null && bean.getCategory() != null) {
            for (CircleChooseBean.CategoryBean category : bean.getCategory()) {
                if (category.getList() != null) {
                    list.addAll(category.getList());
                }
            }
        }
        loadData(list);
    }

    @Override
    public void loadAddCircle(String bean) {
        showToastMsg(bean);
    }

    public void loadData(List<CircleChooseBean.ListBean> list) {
        // Clearing first means each call replaces the grid's contents instead of appending to
        // them.
        beans.clear();
        beans.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    public void registerBoradcastReceiver() {
        IntentFilter loadIntentFilter = new IntentFilter();
        loadIntentFilter.addAction(ACTION_CIRCLE_CHOOSE);
        mContext.registerReceiver(loadBroadcastReceiver, loadIntentFilter);
    }

    private BroadcastReceiver loadBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Reloads the circle list with an empty parameter map whenever the choose action is
            // broadcast.
            if (action.equals(ACTION_CIRCLE_CHOOSE)) {
                Map<String, Object> map = new HashMap<>();
                getPresenter().loadData(Api.POST_QUAN_GAMEQUANLIST, map);
            }
        }
    };

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy pairs with the registration in loadData(). If
        // loadData() never ran, Android's unregisterReceiver throws IllegalArgumentException.
        mContext.unregisterReceiver(loadBroadcastReceiver);
        super.onDestroy();
    }
}
