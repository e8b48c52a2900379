/*
 * Shows the games of one class in a two-column grid and opens the detail screen when one is
 * tapped. The class id comes from the fragment arguments. loadData asks the presenter for the
 * first list, and scrolling near the end asks for more with the same class id. Every result is
 * appended to the list the adapter draws from.
 */
package com.callenix.otherapp.play.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.callenix.library.base.BaseMvpFragment;
import com.callenix.otherapp.R;
import com.callenix.otherapp.play.adapter.GameListAdapter;
import com.callenix.otherapp.play.bean.GameListBean;
import com.callenix.otherapp.play.contract.PlayGameContract;
import com.callenix.otherapp.play.presenter.PlayGamePresenter;
import com.callenix.otherapp.play.view.PlayDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class GameListFragment extends BaseMvpFragment<PlayGameContract.Presenter> implements PlayGameContract.View {

    private RecyclerView mRecyclerView;
    private GameListAdapter mAdapter;
    /**
     * Only grows: each successful response is appended here and nothing is removed.
     */
    private List<GameListBean.DataBean> list = new ArrayList<>();
    private int classId;

    public static GameListFragment newInstance(int id) {
        GameListFragment fragment = new GameListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_game_list;
    }

    @Override
    public void initData() {
        super.initData();

        // Requires arguments to be set, as newInstance does. -1 marks a missing id and makes
        // loadData skip the request.
        classId = getArguments().getInt("id", -1);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {

        mAdapter = new GameListAdapter(getActivity(), list);
        mAdapter.setOnItemClickListener(new GameListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen gets both the class id and the tapped item's uid.
                bundle.putInt("id", classId);
                bundle.putInt("uid", list.get(position).uid);
                startActivity(PlayDetailActivity.class, bundle);
            }
        });
        mRecyclerView = (RecyclerView) getRootView().findViewById(R.id.recyclerview);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //空闲状态加载数据
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = layoutManager.findLastVisibleItemPosition();
                    //如果角标为倒数第二位加载更多
                    if (position >= layoutManager.getItemCount() - 2) {
                        // Only the class id is passed, the same value as the first load.
                        getPresenter().loadHomeListById(classId);
                    }
                }

            }
        });
    }

    @Override
    public void successListById(GameListBean bean) {
        if (bean != null && bean.data != null) {
            list.addAll(bean.data);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadData() {
        super.loadData();

        // initData must have run first. Before it, classId is 0, not -1, and this guard would let
        // a request through.
        if (classId != -1) {
            getPresenter().loadHomeListById(classId);
        }
    }

    @Override
    public PlayGameContract.Presenter createPresenter() {
        return new PlayGamePresenter(this);
    }
}
