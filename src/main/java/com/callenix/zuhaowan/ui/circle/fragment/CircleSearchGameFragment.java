/*
 * Searches circle games by keyword and shows the matches in a three-column grid. doSearch shows a
 * toast for an empty keyword. Otherwise it posts the stored token, type 2 and the keyword to
 * POST_CIRCLESEARCH through CircleSearchPresenter.loadCircleGameSearch. A non-null list arriving
 * in doLoadCircleGameSearch replaces the grid's data. The other result callbacks of the shared
 * contract have empty bodies. Tapping a game opens its detail screen with the game id and closes
 * the hosting activity.
 */
package com.callenix.zuhaowan.ui.circle.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.base.BaseMvpFragment;
import com.callenix.library.utils.MatcherUtils;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.ui.circle.adapter.CircleSearchGameAdapter;
import com.callenix.zuhaowan.ui.circle.bean.CircleSearchBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleSearchGameBean;
import com.callenix.zuhaowan.ui.circle.bean.CircleSearchUserBean;
import com.callenix.zuhaowan.ui.circle.contract.CircleSearchContract;
import com.callenix.zuhaowan.ui.circle.presenter.CircleSearchPresenter;
import com.callenix.zuhaowan.ui.circle.view.CircleGameDetailActivity;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.callenix.zuhaowan.widget.GridSpacingItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ==============================================
 * 描    述：搜索详情游戏
 * ==============================================
 */
public class CircleSearchGameFragment extends BaseMvpFragment<CircleSearchPresenter> implements CircleSearchContract.View {
    private RecyclerView mRcv;
    private CircleSearchGameAdapter mAdapter;
    private Map<String, Object> params;

    private String token;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_circle_searchtwo;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        mRcv = (RecyclerView) findViewById(R.id.rcv);
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 3);

        mRcv.setLayoutManager(manager);
        // The decoration gets the same column count, 3, as the layout manager's span count.
        mRcv.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelSize(R.dimen.dp_7), false));
        // Declares that the RecyclerView's own size does not depend on adapter contents, so a
        // change in the results does not resize the view itself.
        mRcv.setHasFixedSize(true);
        mAdapter = new CircleSearchGameAdapter(R.layout.item_cricle_type);
        mRcv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(getContext(), CircleGameDetailActivity.class);
            // The tapped game's id is passed as the "gameId" extra.
            intent.putExtra("gameId", mAdapter.getItem(position).getId());
            startActivity(intent);
            // Finishing the host activity means pressing back from the game detail does not return
            // to this search screen.
            getActivity().finish();
        });
    }


    @Override
    public void loadData() {
        super.loadData();
        // doSearch reads the token again before each request, so the value stored here is replaced
        // at every search.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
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
        // Read per search so the request reflects the current login state rather than the one at
        // load time.
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        params = new HashMap<>();
        params.put("token", token);
        // Type 2 with loadCircleGameSearch marks this as the game search, as opposed to the post
        // search's type 1 on the same endpoint.
        params.put("type", 2);
        params.put("keyword", "" + searchStr);
        getPresenter().loadCircleGameSearch(Api.POST_CIRCLESEARCH, params);
        initListeners();
    }

    @Override
    public void doLoadCircleSearch(List<CircleSearchBean> circleSearchBeans) {

    }

    @Override
    public void doLoadCircleUserSearch(List<CircleSearchUserBean> circleSearchUserBeans) {

    }

    @Override
    public void doLoadCircleGameSearch(List<CircleSearchGameBean> circleSearchGameBeans) {
        // A null list is ignored, so the previous results stay in the grid.
        if (circleSearchGameBeans != null) {
            mAdapter.setNewData(circleSearchGameBeans);
        }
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
}
