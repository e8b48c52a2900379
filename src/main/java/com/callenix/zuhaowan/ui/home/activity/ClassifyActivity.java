/*
 * Shows a game-category screen with a tag cloud of popular games, filled from one string array
 * resource, and a list of categories, filled from another. initData loads both arrays and then
 * builds the adapters, so it needs initViews to have found the views first. Tapping a category
 * passes its position to the list adapter and refills the tag cloud with a random pick from the
 * same game names. Tapping the text header opens a popup menu, and a chosen item's title replaces
 * the header text; the back icon closes the screen.
 */
package com.callenix.zuhaowan.ui.home.activity;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.adapter.ClassifyListAdapter;
import com.callenix.zuhaowan.base.BaseActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏搜索
 */

public class ClassifyActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{

    private ImageView iv_back;
    private TagFlowLayout flowlayout;
    /**
     * Game names from the game array resource, used by the first tag cloud and by every random
     * refill in onItemClick.
     */
    private String[] games;
    /**
     * Category labels, copied by getColumnList into classifyList, which backs the list adapter.
     */
    private String[] classifys;
    private ClassifyListAdapter classifyListAdapter;
    private List<String> classifyList;
    private ListView lv_game;
    private TextView tv_game;
    private ImageView iv_search;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_classify);
    }

    @Override
    public void initViews() {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        flowlayout = (TagFlowLayout) findViewById(R.id.flowlayout);
        lv_game = (ListView) findViewById(R.id.lv_game);
        tv_game = (TextView) findViewById(R.id.tv_game);
        iv_search = (ImageView) findViewById(R.id.iv_search);
    }

    @Override
    public void initData() {

        // Both arrays are loaded before getColumnList runs below, because it reads classifys.
        games = getResources().getStringArray(R.array.game);
        classifys = getResources().getStringArray(R.array.classify_list);

        /**
         * 热门搜索
         */
        flowlayout.setAdapter(new TagAdapter<String>(games) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflating with the flow layout as parent but attachToRoot false gives the tag
                // its layout params and leaves it to TagFlowLayout to add the view.
                View view = LayoutInflater.from(ClassifyActivity.this).inflate(R.layout.flow_item, flowlayout, false);
                TextView tv = (TextView) view.findViewById(R.id.tv);
                tv.setText(s);
                return view;
            }
        });

        classifyList =getColumnList();
        classifyListAdapter = new ClassifyListAdapter(classifyList,this,0);
        lv_game.setAdapter(classifyListAdapter);

    }

    @Override
    public void initListeners() {

        lv_game.setOnItemClickListener(this);
        iv_back.setOnClickListener(this);
        tv_game.setOnClickListener(this);
        iv_search.setOnClickListener(this);

        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {



                return false;
            }
        });

    }

    /**
     * 获取列表
     */
    private List<String> getColumnList() {

        // Builds a new mutable list instead of wrapping the array, with one entry per category in
        // resource order; an empty resource array gives an empty list.
        List<String> list = new ArrayList<String>();
        for (int x = 0; x < classifys.length; x++) {
            list.add(classifys[x]);
        }
        return list;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){

            case R.id.iv_back:
                finish();

                break;
            case R.id.tv_game:

                // The popup is anchored to tv_game so it opens by the header, and returning true
                // from the listener marks the item click as handled.
                PopupMenu popup = new PopupMenu(this, tv_game);

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        tv_game.setText(item.getTitle());

                        return true;
                    }
                });

                popup.show();

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // The adapter gets the tapped position first, then the tag cloud gets a brand-new adapter
        // holding a fresh random sample on every tap.
        classifyListAdapter.notifyView(position);

        /**
         * 热门搜索
         */
        flowlayout.setAdapter(new TagAdapter<String>(randomStrings(games)) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = LayoutInflater.from(ClassifyActivity.this).inflate(R.layout.flow_item, flowlayout, false);
                TextView tv = (TextView) view.findViewById(R.id.tv);
                tv.setText(s);
                return view;
            }
        });
    }

    private String[] randomStrings(String[] strings){

        // Length is 3 to 32: Math.random()*30 lies in [0,30), truncation gives 0..29, and 3 is
        // added; for example, 0.5 gives 15 + 3 = 18 tags.
        int len = (int)(Math.random()*30)+3;
        String[] strs = new String[len];
        for (int x=0;x<len;x++){
            // Each slot picks an index from 0 to length-1 on its own, so names can repeat or be
            // left out; the source array must be non-empty, since a length of 0 makes index 0 out
            // of bounds.
            strs[x] =  strings[(int)(Math.random()*strings.length)];
        }
        return strs;
    }
}
