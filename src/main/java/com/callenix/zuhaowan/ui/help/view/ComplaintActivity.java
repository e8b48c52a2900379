/*
 * Shows two tabs, suggestions and customer-service complaints, as ViewPager pages with titles from
 * a fixed array. TabLayout builds its tabs from the adapter's getPageTitle. Each page's fragment
 * is created on first request and cached in an array indexed by position.
 */
package com.callenix.zuhaowan.ui.help.view;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callenix.library.base.BaseFragment;
import com.callenix.zuhaowan.R;
import com.callenix.zuhaowan.base.VBaseActivity;
import com.callenix.zuhaowan.ui.help.fragment.CustomerServiceFragment;
import com.callenix.zuhaowan.ui.help.fragment.ProposalFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * 投诉与建议
 */
public class ComplaintActivity extends VBaseActivity {
    private TabLayout tablayout;
    private ViewPager viewpager;
    private final String[] titles = new String[]{"提出建议", "投诉客服"};
    /**
     * Has one slot per title and starts all null. getFragment fills each slot the first time that
     * page is requested.
     */
    private BaseFragment[] frags = new BaseFragment[titles.length];

    @Override
    public int getContentViewId() {
        return R.layout.activity_complaint;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        tablayout = findViewById(R.id.tablayout);
        viewpager = findViewById(R.id.viewpager);
        // Linked before the adapter is set. The tabs are filled from the adapter once it is
        // attached.
        tablayout.setupWithViewPager(viewpager);

        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public Fragment getItem(int position) {
                return getFragment(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }

    /**
     * Position 0 creates the suggestion page and 1 the complaint page. Later calls return the
     * cached instance, so the pager gets the same fragment for a position each time.
     */
    private Fragment getFragment(int position) {
        BaseFragment fragment = frags[position];
        if (fragment == null) {
            if (position == 0) {
                fragment = new ProposalFragment();
            } else if (position == 1) {
                fragment = new CustomerServiceFragment();
            }
            frags[position] = fragment;
        }
        return fragment;
    }
}
