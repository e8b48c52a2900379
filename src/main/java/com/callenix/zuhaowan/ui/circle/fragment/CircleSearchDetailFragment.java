/*
 * Searches circle posts by keyword and shows the matches in a vertical list. doSearch shows a
 * toast for an empty keyword. Otherwise it sends the stored token, type 1 and the keyword to
 * POST_CIRCLESEARCH through CircleSearchPresenter.loadCircleSearch. Results that arrive in
 * doLoadCircleSearch replace the adapter's list. Of the contract's result callbacks, only that one
 * acts here; the user, game and attention callbacks have empty bodies. Tapping a result opens the
 * post detail and closes the hosting activity.
 */
package com.callenix.zuhaowan.ui.circle.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.adapter.CricleSearchAdapter;
import com.callenix.zuhaowan.ui.circle.bean.CircleSearchBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleSearchGameBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleSearchUserBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleSearchContract;
import com.callenix.zuhaowan.ui.circle.presenter.CircleSearchPresenter;
import com.callenix.zuhaowan.ui.circle.view.CirPostDetailActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ==============================================
 * 描    述：搜索详情帖子
 * ==============================================
 */
public class CircleSearchDetailFragment extends BaseMvpFragment<CircleSearchPresenter> implements CircleSearchContract.View {

    private RecyclerView mRcv;
    private LinearLayoutManager layoutManager;
    private CricleSearchAdapter mAdapter;
    private Map<String, Object> params;

    private String token;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_circle_searchdetail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mRcv = (RecyclerView) findViewById(R.id.rcv);
        layoutManager = new LinearLayoutManager(getActivity());
        mRcv.setLayoutManager(layoutManager);
        // With a zero change duration, item change animations finish at once instead of
        // cross-fading.
        mRcv.getItemAnimator().setChangeDuration(0);
        mAdapter = new CricleSearchAdapter(R.layout.item_cricle_search_content);
        mRcv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), CirPostDetailActivity.class);
            // The tapped post's id is passed as the "noteId" extra.
            intent.putExtra("noteId", mAdapter.getItem(position).getId());
            startActivity(intent);
            // Finishing the host activity means pressing back from the post detail does not return
            // to this search screen.
            getActivity().finish();
        });
    }


    @Override
    public void loadData() {
        super.loadData();
        initListeners();
    }

    public void initListeners() {

    }

    /**
     * 搜索
     */
    public void doSearch(String searchStr) {
        if (MatcherUtils.isEmpty(searchStr)) {
            showToastMsg("搜索内容不能为空");
            return;
        }
        // The token is read again on each search, so the request carries the login state at the
        // moment of searching.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        params = new HashMap<>();
        params.put("token", token);
        // Type 1 and loadCircleSearch are what set this request apart from the game search, which
        // posts to the same endpoint with type 2.
        params.put("type", 1);
        params.put("keyword", "" + searchStr);
        getPresenter().loadCircleSearch(Api.POST_CIRCLESEARCH, params);
    }


    @Override
    public void doLoadCircleSearch(List<CircleSearchBean> circleSearchBeans) {
        // A null list is ignored, so the previous results stay on screen.
        if (circleSearchBeans != null) {
            mAdapter.setNewData(circleSearchBeans);
        }
    }

    @Override
    public void doLoadCircleUserSearch(List<CircleSearchUserBean> circleSearchUserBeans) {

    }

    @Override
    public void doLoadCircleGameSearch(List<CircleSearchGameBean> circleSearchGameBeans) {

    }

    @Override
    public void onAttentionSuccess(String bean) {

    }

    @Override
    public CircleSearchPresenter createPresenter() {
        return new CircleSearchPresenter(this);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
