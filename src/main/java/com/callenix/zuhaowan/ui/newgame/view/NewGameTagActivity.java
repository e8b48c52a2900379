/*
 * Shows the tags of one game as a vertical list and opens TagsForGameActivity for a tapped tag.
 * The game id and name arrive as intent extras and the token is read from shared preferences.
 * loadData posts the id and token through the presenter. Its loadTData callback refills listtag,
 * which is the same list the adapter was built on, so one notify redraws the rows.
 */
package com.callenix.zuhaowan.ui.newgame.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.TgasGameAdapter;
import com.callenix.zuhaowan.bean.TagsGameBean;
import com.callenix.zuhaowan.ui.newgame.contract.GameTagContract;
import com.callenix.zuhaowan.ui.newgame.presenter.GameTagPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewGameTagActivity extends BaseMvpActivity<GameTagPresenter> implements GameTagContract.View {
    private RecyclerView tags_rcv;

    private TgasGameAdapter adapter;

    private String gameid, gamename;
    private String token;

    /**
     * Backs the adapter directly; it is created once and only changed in place, so the adapter
     * keeps reading the current contents.
     */
    private List<TagsGameBean.GameMarkEntity> listtag;

    @Override
    public GameTagPresenter createPresenter() {
        return new GameTagPresenter(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        listtag = new ArrayList<>();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        gameid = getIntent().getStringExtra("gameid");
        gamename = getIntent().getStringExtra("gamename");
        tags_rcv = (RecyclerView) findViewById(R.id.tags_rcv);
        tags_rcv.setLayoutManager(new LinearLayoutManager(mContext));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        tags_rcv.setLayoutManager(layoutManager);
        adapter = new TgasGameAdapter(R.layout.item_tags_game, listtag, mContext);
        tags_rcv.setAdapter(adapter);
        setTitle(gamename);

        // The position indexes listtag, so the tapped row maps to the entry whose markId is handed
        // to TagsForGameActivity.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(NewGameTagActivity.this, TagsForGameActivity.class);
            intent.putExtra("markId", listtag.get(position).getMarkId());
            startActivity(intent);
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_newgametag;
    }

    /**
     * Relies on gameid and token already set in initViews; the reply arrives in loadTData or
     * loadFailMsg.
     */
    @Override
    public void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("gameId", gameid);
        map.put("token", token);
        getPresenter().loadTData(map, Api.POST_NEWGAMECHANNELV3);
    }

    @Override
    public void loadAddSuccess(String data) {

    }

    @Override
    public void loadTData(TagsGameBean data) {
        // A null reply or an empty mark list keeps the rows already shown, and only a non-empty
        // list replaces them. The adapter is notified in every case.
        if (data != null) {
            if (data.getGameMark().size() > 0) {
                listtag.clear();
                listtag.addAll(data.getGameMark());
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * A failed request only shows a toast and leaves the list as it was.
     */
    @Override
    public void loadFailMsg(String errMsg) {
        showToastMsg(errMsg);
    }

    @Override
    public void showProgress() {
        showLoading();
    }

    @Override
    public void hideProgress() {
        hideLoading();
    }
}
