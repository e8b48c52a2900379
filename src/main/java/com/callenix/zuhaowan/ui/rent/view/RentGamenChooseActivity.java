/*
 * Hosts a game picker whose three pages are a hot-games fragment and two type fragments created
 * with "1" and "2", each given the intent's fromType. A tab strip built from mTitles drives the
 * pager, and tab 0 is selected at start. When fromType is "dosearch" the plain title shows and the
 * search button is hidden; any other value, including a missing extra, shows the title view and
 * search button instead. Back finishes the screen, and both search controls open
 * GameSearchActivity. Presenter callbacks only show errors as toasts and toggle the loading
 * indicator.
 */
package com.callenix.zuhaowan.ui.rent.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VMVPActivity;
import com.callenix.zuhaowan.bean.RentTypeGameBean;
import com.callenix.zuhaowan.bean.TabEntity;
import com.callenix.zuhaowan.ui.rent.contract.RentSearchContract;
import com.callenix.zuhaowan.ui.rent.fragment.RentHotGameFragment;
import com.callenix.zuhaowan.ui.rent.fragment.RentTypeGameFragment;
import com.callenix.zuhaowan.ui.rent.presenter.RentSearchPresenter;
import com.callenix.zuhaowan.ui.search.view.GameSearchActivity;
import com.callenix.zuhaowan.widget.CustomerViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the search presenter only for error and progress callbacks; searchResult ignores its list.
 */
public class RentGamenChooseActivity extends VMVPActivity<RentSearchContract.Presenter> implements RentSearchContract.View {


    private CommonTabLayout mRentSearchTablayout;
    private CustomerViewPager mRentSearchViewpage;
    public String type;
    public String fromType;
    private View mTitleName;
    private View ll_rent_search;
    private TextView tv_title;

    private LinearLayout ll_back;
    private TextView tv_search;
    private RelativeLayout toolbar;

    @Override
    public int getContentViewId() {
        return R.layout.activity_rent_game_choose;
    }

    @Override
    public boolean isAddTitleBar() {
        return false;
    }

    /**
     * mFragments, mTitles and mTabEntities must stay aligned by index, because getItem and
     * getPageTitle both index by pager position and the tab loop runs over mTitles.length, so a
     * new page needs a title at the same index.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = new String[]{"热门", "手游", "端游"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();


    @Override
    public RentSearchPresenter createPresenter() {
        return new RentSearchPresenter(this);
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        // Either extra can be null when not supplied; the "dosearch".equals check below tolerates
        // that and takes the else branch.
        type = getIntent().getStringExtra("type");
        fromType = getIntent().getStringExtra("fromType");
        // The add order fixes the page positions: 0 is the hot fragment and 1 and 2 are the type
        // fragments, matching the title order.
        mFragments.add(RentHotGameFragment.newInstance(fromType));
        mFragments.add(RentTypeGameFragment.newInstance("1", fromType));
        mFragments.add(RentTypeGameFragment.newInstance("2", fromType));


        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        tv_title = (TextView) findViewById(R.id.tv_title);
        mTitleName = (View) findViewById(R.id.title_name);
        mRentSearchTablayout = (CommonTabLayout) findViewById(R.id.rent_search_tablayout);
        mRentSearchViewpage = (CustomerViewPager) findViewById(R.id.rent_search_viewpage);
        tv_search = (TextView) findViewById(R.id.tv_search);
        ll_back = (LinearLayout) findViewById(R.id.ll_back);
        ll_rent_search = (View) findViewById(R.id.ll_rent_search);
        if ("dosearch".equals(fromType)) {
            tv_title.setVisibility(View.VISIBLE);
            mTitleName.setVisibility(View.GONE);
            tv_search.setVisibility(View.GONE);
        } else {
            tv_title.setVisibility(View.GONE);
            mTitleName.setVisibility(View.VISIBLE);
            tv_search.setVisibility(View.VISIBLE);
        }

        mRentSearchViewpage.setScanScroll(false);

        // The adapter reads mFragments at call time, and the list is already filled above, so it
        // reports three pages.
        mRentSearchViewpage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {


            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });


        // One tab entity per title, in the same order as the pages; both icon arguments are the
        // same resource.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], R.mipmap.ic_image_loading, R.mipmap.ic_image_loading));
        }
        mRentSearchTablayout.setTabData(mTabEntities);
        // The link runs one way, from tab to pager; nothing here moves the tab indicator when the
        // pager page changes. Reselecting a tab does nothing.
        mRentSearchTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mRentSearchViewpage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mRentSearchTablayout.setCurrentTab(0);

        ll_back.setOnClickListener(view -> {
            finish();
        });

        // Both search controls start GameSearchActivity with no extras.
        tv_search.setOnClickListener(view -> {
            startActivity(new Intent(this, GameSearchActivity.class));
        });

        ll_rent_search.setOnClickListener(view -> {
            startActivity(new Intent(this, GameSearchActivity.class));
        });
    }

    @Override
    public void showLoadFailMsg(String msg) {
        showToastMsg(msg);
    }

    @Override
    public void searchResult(List<RentTypeGameBean> rentTypeGameBeans) {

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
