/*
 * Lets the user pick tags from the full tag list, add them to one game and save them. Two flow
 * layouts are kept in step: the upper one holds the game's current marks and the lower one holds
 * all marks. A tap in either layout selects or clears the tag with the same name in the other.
 * loadData requests both lists, and loadTData rebuilds both adapters, whose select callbacks keep
 * each entry's check flag in line with the view. The ids of the selected lower tags collect in
 * listadd; the save button joins and posts them, and on success the reply is shown and the screen
 * closes.
 */
package com.callenix.zuhaowan.ui.newgame.view;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.TagsGameBean;
import com.callenix.zuhaowan.ui.newgame.contract.GameTagContract;
import com.callenix.zuhaowan.ui.newgame.presenter.GameTagPresenter;
import com.callenix.zuhaowan.utils.SharedPreferencesUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TagsAddActivity extends BaseMvpActivity<GameTagPresenter> implements GameTagContract.View {
    /**
     * selMark is rebuilt from listadd on each save.
     */
    private String gameid, gamename, selMark = "";
    private String token;
    private int index = 0;

    /**
     * Marks already on the game, shown in hot_flowlayout; they are matched to listall by name, not
     * by id.
     */
    private List<TagsGameBean.GameMarkEntity> listtag;
    /**
     * Every available mark, shown in hot_alllayout; positions in that layout's selected set index
     * this list.
     */
    private List<TagsGameBean.AllMarkEntity> listall;
    /**
     * Ids of the selected listall entries, in the iteration order of the selected set; this is
     * what save sends.
     */
    private List<String> listadd;

    private TagFlowLayout hot_flowlayout, hot_alllayout;

    /**
     * Both adapters stay null until loadTData runs, because they are built from the loaded lists.
     */
    private TagAdapter<TagsGameBean.GameMarkEntity> tagAdapter;
    private TagAdapter<TagsGameBean.AllMarkEntity> tagAllAdapter;

    private LayoutInflater mInflater;
    private TextView tv_save, my_category_tip_text;

    @Override
    public GameTagPresenter createPresenter() {
        return new GameTagPresenter(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        listtag = new ArrayList<>();
        listall = new ArrayList<>();
        listadd = new ArrayList<>();
        token = (String) SharedPreferencesUtils.getParam("spnameuser", "spnameusertoken", "");
        gameid = getIntent().getStringExtra("gameid");
        gamename = getIntent().getStringExtra("gamename");
        my_category_tip_text = (TextView) findViewById(R.id.my_category_tip_text);
        tv_save = (TextView) findViewById(R.id.tv_save);

        hot_flowlayout = (TagFlowLayout) findViewById(R.id.hot_flowlayout);
        hot_alllayout = (TagFlowLayout) findViewById(R.id.hot_alllayout);

        setTitle(gamename);
        setListener();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_tagsadd;
    }

    private void setListener() {
        // A tap on a full-list tag toggles the same-named tag in the game layout. The first name
        // match decides, and that entry's check flag picks add or remove. With no match, the upper
        // layout is left as it is.
        hot_alllayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Log.e("flout1", position + "tag了" + listall.get(position).getName());
                for (int i = 0; i < listtag.size(); i++) {
                    Log.e("flout1", "tag了" + listtag.get(i).getMarkName());
                    if (listtag.get(i).getMarkName().equals(listall.get(position).getName()) && !listtag.get(i).isIscheck()) {
                        Set<Integer> selected = hot_flowlayout.getSelectedList();
                        selected.add(i);
                        tagAdapter.setSelectedList(selected);
                        break;
                    } else if (listtag.get(i).getMarkName().equals(listall.get(position).getName()) && listtag.get(i).isIscheck()) {
                        Set<Integer> selected = hot_flowlayout.getSelectedList();
                        // i is boxed and removed as a value, since Set has no index-based remove.
                        // The flag is cleared here directly, so the next tap on this name takes
                        // the add branch.
                        selected.remove(i);
                        listtag.get(i).setIscheck(false);
                        tagAdapter.setSelectedList(selected);
                        break;
                    }
                }
                return true;
            }
        });
        // Rebuilds listadd from the whole selected set on every change, mapping each position to
        // the id in listall. With more than three picks a toast is shown, and the ids are
        // collected either way.
        hot_alllayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                if (selectPosSet.size() > 3) {
                    showToastMsg("最多只能选择三个");
                }
                List<String> types = new ArrayList<>();
                Iterator names = selectPosSet.iterator();
                listadd.clear();
                while (names.hasNext()) {
                    int index = (Integer) names.next();
                    listadd.add(listall.get(index).getId());
                }
                Log.e("flout2", selectPosSet.toString() + "tag了");
                Log.e("flout2", listadd.toString() + "");
            }
        });

        // The reverse mirror: a tap on a game tag finds the first full-list tag with the same
        // name. Depending on that tag's check flag, it is selected or cleared through
        // mirrorAllSelection.
        hot_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                for (int i = 0; i < listall.size(); i++) {
                    if (listall.get(i).getName().equals(listtag.get(position).getMarkName()) && !listall.get(i).isIscheck()) {
                        mirrorAllSelection(i, true);
                        break;
                    } else if (listtag.get(position).getMarkName().equals(listall.get(i).getName()) && listall.get(i).isIscheck()) {
                        mirrorAllSelection(i, false);
                        break;
                    }
                }
                return true;
            }
        });

        // Nothing is sent while listadd is empty; the user gets a toast instead.
        tv_save.setOnClickListener(v -> {
            if (listadd.size() > 0) {
                // join the selected tag ids with commas
                if (listadd.size() > 1) {
                    selMark = listadd.get(0);
                    // With listadd ["3","7","9"], selMark starts as "3" and becomes "3,7" and then
                    // "3,7,9".
                    for (int i = 1; i < listadd.size(); i++) {
                        selMark = selMark + "," + listadd.get(i);
                    }
                } else {
                    selMark = listadd.get(0);
                }
                Log.e("标签", selMark);
                HashMap<String, Object> map = new HashMap<>();
                map.put("gameId", gameid);
                map.put("selMark", selMark);
                map.put("token", token);
                // The server reply goes to loadAddSuccess, which shows it and finishes the
                // activity.
                getPresenter().loadAddTag(map, Api.POST_NEWGAMEADDTAGV3);
            } else {
                showToastMsg("请选择要添加的标签");
            }
        });
    }

    /**
     * Applies a mirrored selection to the full-list layout and then rebuilds listadd from the
     * updated set. A save right after a tap on a game tag therefore sends the ids now shown as
     * selected. On clear it also resets the entry's check flag, as the full-list click handler
     * does for game tags.
     */
    private void mirrorAllSelection(int position, boolean select) {
        Set<Integer> selected = hot_alllayout.getSelectedList();
        if (select) {
            selected.add(position);
        } else {
            selected.remove(position);
            listall.get(position).setIscheck(false);
        }
        tagAllAdapter.setSelectedList(selected);
        listadd.clear();
        for (Integer pos : selected) {
            listadd.add(listall.get(pos).getId());
        }
    }

    @Override
    public void loadData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("gameId", gameid);
        map.put("token", token);
        getPresenter().loadTData(map, Api.POST_NEWGAMECHANNELV3);
    }

    @Override
    public void loadAddSuccess(String data) {
        showToastMsg(data);
        finish();
    }

    @Override
    public void loadTData(TagsGameBean data) {
        // A null reply keeps both lists as they were. The adapters are still rebuilt and attached,
        // so the layouts redraw from the current lists.
        if (data != null) {
            listtag.clear();
            listall.clear();
            listtag.addAll(data.getGameMark());
            listall.addAll(data.getAllMark());
        }
        mInflater = LayoutInflater.from(mContext);
        // Each load makes fresh adapters. Their onSelected and unSelected callbacks set the check
        // flags that the click handlers read to choose between select and clear.
        tagAdapter = new TagAdapter<TagsGameBean.GameMarkEntity>(listtag) {
            @Override
            public View getView(FlowLayout parent, int position, TagsGameBean.GameMarkEntity titles) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_tag_gamedetal, hot_flowlayout, false);
                tv.setText(listtag.get(position).getMarkName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                TagsGameBean.GameMarkEntity gameMarkEntity = listtag.get(position);
                listtag.get(position).setIscheck(true);
                TextView tv = (TextView) view;
                // setPadding takes pixels, so the 13 is not scaled for screen density.
                tv.setPadding(13, 0, 13, 0);
                tv.setTextColor(Color.rgb(255, 255, 255));
                tv.setBackgroundResource(R.drawable.bg_newgame_tag_select);
            }

            @Override
            public void unSelected(int position, View view) {
                listtag.get(position).setIscheck(false);
                TextView tv = (TextView) view;
                tv.setPadding(13, 0, 13, 0);
                // Restores the dark grey text and normal background, the reverse of onSelected.
                tv.setTextColor(Color.rgb(51, 51, 51));
                tv.setBackgroundResource(R.drawable.bg_newgame_tag_normal);
            }
        };
        tagAllAdapter = new TagAdapter<TagsGameBean.AllMarkEntity>(listall) {
            @Override
            public View getView(FlowLayout parent, int position, TagsGameBean.AllMarkEntity titles) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_tag_all, hot_flowlayout, false);
                tv.setText(listall.get(position).getName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                listall.get(position).setIscheck(true);
                TextView tv = (TextView) view;
                tv.setPadding(13, 0, 13, 0);
                tv.setTextColor(Color.rgb(255, 255, 255));
                tv.setBackgroundResource(R.drawable.bg_newgame_tag_select);
            }

            @Override
            public void unSelected(int position, View view) {
                // Clearing the flag lets a later tap on the matching game tag take the select
                // branch again.
                listall.get(position).setIscheck(false);
                TextView tv = (TextView) view;
                tv.setPadding(13, 0, 13, 0);
                tv.setTextColor(Color.rgb(51, 51, 51));
                tv.setBackgroundResource(R.drawable.bg_newgame_tag_normal);
            }
        };
        hot_flowlayout.setAdapter(tagAdapter);
        hot_alllayout.setAdapter(tagAllAdapter);
    }

    @Override
    public void loadFailMsg(String errMsg) {
        // A failed load or save only shows a toast, and the activity stays open.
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
