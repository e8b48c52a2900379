/*
 * Shows a tabbed hall of video games, with one tab and one video-list page per game. loadData
 * sends the user token to the presenter, and the presenter's reply arrives in renderGameInfos.
 * That method fills mTitles and mFragments side by side, then attaches MyPagerAdapter to the
 * ViewPager and links the SlidingTabLayout to it. A page-change listener keeps the selected tab
 * title bold at size 16 and every other title at size 14.
 */
package com.callenix.zuhaowan.ui.video.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callenix.library.base.BaseMvpActivity;
import com.callenix.zuhaowan.Api;
import com.callenix.zuhaowan.App;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.bean.VideoGameItemBean;
import com.callenix.zuhaowan.ui.video.contract.VideoHallContract;
import com.callenix.zuhaowan.ui.video.presenter.VideoHallPresenter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoHallActivity extends BaseMvpActivity<VideoHallPresenter> implements VideoHallContract.View {
    private SlidingTabLayout slidingTablayout;
    private ViewPager viewPager;
    /**
     * mFragments and mTitles are filled in parallel, so index i in both belongs to the same game
     * item; MyPagerAdapter reads both by position, so the two lists must stay the same length.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    @Override
    public void initViews(Bundle savedInstanceState) {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        slidingTablayout = (SlidingTabLayout) findViewById(R.id.slidingTablayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);


    }

    @Override
    public void loadData() {
        super.loadData();
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", App.getApp().getToken());
        // The reply is delivered through renderGameInfos; nothing here waits for it.
        getPresenter().getGameInfos(Api.GET_VIDEO_GAME_ITEM, params);
    }

    @Override
    public void renderGameInfos(List<VideoGameItemBean> result) {
        // A null or empty result returns before any adapter is set, so the pager stays blank and
        // no tabs appear.
        if(null == result) return;
        if(result.size() == 0) return;
        // Each game yields its title from getGname and a list fragment keyed by getGid, appended
        // to the end of both lists without clearing earlier entries.
        for (int i = 0; i < result.size(); i++) {
            mTitles.add(result.get(i).getGname());
            mFragments.add(VideoZoneListFragment.newInstance(result.get(i).getGid()));
        }
        // The adapter is created only after both lists are filled, and the tab strip builds its
        // tabs from the pager's adapter, so setAdapter must come before setViewPager.
        mAdapter= new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        slidingTablayout.setViewPager(viewPager);
        slidingTablayout.setCurrentTab(0);
        // The first page is shown without a page-change event, so tab 0 is styled here by hand;
        // any failure while looking up the title view is swallowed so the rest of the setup still
        // runs.
        try{
            TextView title = (TextView) slidingTablayout.getTitleView(0).findViewById(R.id.tv_tab_title);
            title.getPaint().setFakeBoldText(true);
            title.setTextSize(16);
        }catch (Exception e){

        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Enlarge the selected tab title, shrink the others
                try{
                    // Every tab is restyled on each selection; for example, selecting position 2
                    // of 4 tabs makes tab 2 bold at 16 and tabs 0, 1 and 3 plain at 14.
                    int tabCount = slidingTablayout.getTabCount();
                    for (int j = 0; j < tabCount; j++) {
                        TextView title = (TextView) slidingTablayout.getTitleView(j).findViewById(R.id.tv_tab_title);
                        if(j==position){
                            title.getPaint().setFakeBoldText(true);
                            title.setTextSize(16);
                        }else{
                            title.getPaint().setFakeBoldText(false);
                            title.setTextSize(14);
                        }
                    }
                }catch (Exception e){

                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

    @Override
    public VideoHallPresenter createPresenter() {
        return new VideoHallPresenter(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_video_list;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    @Override
    public boolean isBlackStatusBar() {
        return false;
    }

    @Override
    public int statusStyle() {
        return 2;
    }

    /**
     * Serves pages and titles straight from the activity's two lists, so its count and titles
     * match whatever renderGameInfos has added.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

}
