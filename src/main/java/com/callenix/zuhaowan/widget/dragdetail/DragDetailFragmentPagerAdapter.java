package com.callenix.zuhaowan.widget.dragdetail;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Fragment pager for the lower (detail) part of a DragScrollDetailsLayout; the caller supplies
 * the pages, their count and titles.
 */
public abstract class DragDetailFragmentPagerAdapter extends FragmentPagerAdapter {

    public DragDetailFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
