/*
 * Hosts three message pages titled 全部, 评论 and 赞 in a ViewPager linked to a TabLayout. getfragment
 * fills the page and title lists in matching order, and the pager adapter reads both by index, so
 * it has to run before the adapter is set.
 */
package com.callenix.zuhaowan.ui.circle.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callenix.library.base.BaseFragment;
import com.callenix.zuhaowan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Function: 游戏圈消息
 */
public class CircleMsgMainFragment extends BaseFragment {
    @BindView(R.id.circlemsgmain_tablayout)
    TabLayout circlemsgmainTablayout;
    @BindView(R.id.circlemsgmain_viewpager)
    ViewPager circlemsgmainViewpager;

    private List<String> listTitle = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();


    @Override
    public int getContentViewId() {
        return R.layout.fragment_circle_msg_main;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        ButterKnife.bind(this, getRootView());
    }

    @Override
    public void initData() {
        getfragment();
        // With three pages, a limit of 3 keeps every page created instead of destroying it when it
        // goes off screen.
        circlemsgmainViewpager.setOffscreenPageLimit(3);
        // Using getChildFragmentManager makes the pages children of this fragment.
        circlemsgmainViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragmentList.get(i);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }


            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return listTitle.get(position);
            }
        });

        // setupWithViewPager creates one tab per page and labels it from getPageTitle.
        circlemsgmainTablayout.setupWithViewPager(circlemsgmainViewpager);
    }

    /**
     * Adds three separate instances of the same class, each built with no arguments. Each call
     * appends, so running it twice would give six pages.
     */
    private void getfragment() {
        fragmentList.add(new CircleMessageFragment());
        listTitle.add("全部");
        fragmentList.add(new CircleMessageFragment());
        listTitle.add("评论");
        fragmentList.add(new CircleMessageFragment());
        listTitle.add("赞");
    }
}
