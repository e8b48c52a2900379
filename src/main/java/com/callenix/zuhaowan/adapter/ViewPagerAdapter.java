package com.callenix.zuhaowan.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab pages: one fragment per page with the title of the same index. setFragments() swaps in new
 * page fragments (for example after a new search) and drops the old ones.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final FragmentManager fm;
    private List<Fragment> fragments;
    private final List<String> titles;
    /** The fragments currently handed out, kept apart because callers refill their list in place. */
    private List<Fragment> shown;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fm = fm;
        this.fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
        this.titles = titles;
        this.shown = new ArrayList<>(this.fragments);
    }

    public void setFragments(List<Fragment> fragments) {
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment fragment : shown) {
            if (fragment.isAdded() && (fragments == null || !fragments.contains(fragment))) {
                transaction.remove(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
        this.fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
        this.shown = new ArrayList<>(this.fragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Pages whose fragment was replaced are rebuilt; the rest stay.
        return fragments.contains(object) ? POSITION_UNCHANGED : POSITION_NONE;
    }

    @Override
    public long getItemId(int position) {
        // Tagged by fragment, so a replaced fragment is not found again under its position.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
